/*
 * Loads quote types through TokenFetcher and publishes them on state as Loading and then Fetched.
 * Once one is picked, nextStep stores its id and label in DevisRepository and then calls
 * StepViewModel's goToStep.
 */
package com.fendedex.espaceclient.app.demande.devis

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.arborescence.ArborescenceDevisResult
import app.arborescence.TokenFetcher
import routing.DemandeRouter
import app.repository.DevisRepository
import app.ui.demande2.StepViewModel
import app.documents.CareItem
import app.documents.DemandeStep
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

class DemandeTypeDevisViewModel(
    dispatcher: CoroutineDispatcher,
    private val sessionRepository: DevisRepository,
    private val repository: TokenFetcher,
    router: DemandeRouter
) : StepViewModel(dispatcher, router){

    val state = MutableLiveData<UiState>()

    fun onFetchTypeDevis() {
        viewModelScope.launch(dispatcher) {
            // LiveData.value may only be set on the main thread, so the injected dispatcher has to
            // run there.
            state.value = UiState.Loading
            val result = repository.fetchToken()
            // Any other result leaves state at Loading.
            if (result is ArborescenceDevisResult.Success) {
                state.value = UiState.Fetched(result.typesDevis)
            }
        }
    }

    /**
     * Keeps the chosen quote type as the request's care code, then moves on.
     */
    fun nextStep(item: CareItem.CareEstimate) {
        sessionRepository.setSubtitle(item.id)
        sessionRepository.setReference(item.libelle)
        // Runs only after both values are stored, so they are in place before the step change.
        goToStep(DemandeStep.STEP_TYPE_SOIN_DEVIS)
    }

    /**
     * Sealed, so the fragment's when covers every state without an else branch.
     */
    sealed class UiState {
        object Loading : UiState()
        data class Fetched(val typeDevis: List<CareItem.CareEstimate>) : UiState()
    }

}
