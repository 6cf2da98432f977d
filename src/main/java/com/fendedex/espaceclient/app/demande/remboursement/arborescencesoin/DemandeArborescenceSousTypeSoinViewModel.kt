/*
 * Loads the details of one care sub-type from the session store on the given dispatcher and
 * publishes them as LiveData. Item selection runs through a continuation that is given this view
 * model and the chosen item.
 */
package com.fendedex.espaceclient.app.demande.remboursement.arborescencesoin

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.demande.arborescence.ArborescenceViewModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import app.documents.CareItem
import app.documents.SubTypeDetails
import app.repository.DevisRepository
import app.arborescence.SessionStore

class DemandeArborescenceSousTypeSoinViewModel(
      dispatcher: CoroutineDispatcher,
      sessionRepository: DevisRepository,
      private val repository: SessionStore
) : ArborescenceViewModel(dispatcher, sessionRepository) {

    sealed class ViewState {
        data class Fetched(val details: SubTypeDetails) : ViewState()
    }

    /**
     * Written only by fetchScreenDetails, so it holds nothing until the first lookup succeeds.
     */
    val state = MutableLiveData<ViewState>()

    fun fetchScreenDetails(identifier: String) {
        viewModelScope.launch(dispatcher) {
            // Uses postValue because this runs on the dispatcher's thread; if findByKey returns
            // null, nothing is posted and state keeps its last value.
            state.postValue(ViewState.Fetched(repository.findByKey(identifier) ?: return@launch))
        }
    }

    override fun launchItem(item: CareItem) = viewModelScope.launch(dispatcher) {
        app.demande.arborescence.SousTypeSoinSelectedContinuation(this@DemandeArborescenceSousTypeSoinViewModel, item, null).invokeSuspend(Unit)
    }

    /** The base launchItem, for the item-selected coroutine body (which then saves the label). */
    fun callSuperFetchItemDetails(item: CareItem) = super.launchItem(item)
}
