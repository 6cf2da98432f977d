/*
 * View model for the care-type step. fetchDetails refreshes the care tree on the injected
 * dispatcher, then posts the repository's current details as Fetched. Selecting an item runs
 * TypeSoinSelectedContinuation inside a coroutine, and that body can reach the base launchItem
 * through callSuperFetchItemDetails.
 */
package com.fendedex.espaceclient.app.demande.remboursement.arborescencesoin

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.demande.arborescence.ArborescenceViewModel
import app.documents.CareItem
import app.documents.TypeDetails
import app.arborescence.SessionStore
import app.arborescence.TokenExchanger
import app.arborescence.TokenFetcher
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.demande.arborescence.refreshTypeSoin
import app.repository.DevisRepository
import app.universe.UniverseRepository

class DemandeArborescenceTypeSoinViewModel(
  dispatcher: CoroutineDispatcher,
  sessionRepository: DevisRepository,
  val repository: SessionStore,
  val universeRepository: UniverseRepository,
  val arborescenceRemboursementRepository: TokenExchanger,
  val arborescenceDevisRepository: TokenFetcher,
  val demandeSessionRepository: DevisRepository
) : ArborescenceViewModel(dispatcher, sessionRepository) {

  /**
   * Written from background coroutines with postValue, so observers receive each value on the main
   * thread.
   */
  val state = MutableLiveData<ViewState>()

  /**
   * Refreshes the session's care tree, then publishes its care types; without them no state is set.
   */
  fun fetchDetails() {
    viewModelScope.launch(dispatcher) {
      refreshTypeSoin()
      state.postValue(ViewState.Fetched(repository.current() ?: return@launch))
    }
  }

  override fun launchItem(item: CareItem): Job = viewModelScope.launch(dispatcher) {
    // Runs the continuation body directly inside the launched coroutine, passing null as its
    // completion.
    app.demande.arborescence.TypeSoinSelectedContinuation(this@DemandeArborescenceTypeSoinViewModel, item, null).invokeSuspend(Unit)
  }

  /** The base launchItem, for the item-selected coroutine body (which then saves the label). */
  fun callSuperFetchItemDetails(item: CareItem) = super.launchItem(item)

  /**
   * Fetched is the only state, so the fragment's when handles a single branch.
   */
  sealed class ViewState {
    data class Fetched(val details: TypeDetails) : ViewState()
  }
}
