/*
 * Loads the beneficiaries for the current universe request and records the one the user picks.
 * onFetchBeneficiaires posts Loading, then Success, from the given dispatcher;
 * BeneficiaireStateObserver turns these into flipper and adapter changes. selectBeneficiaire
 * stores the choice in the session and advances the flow through goToStep from StepViewModel.
 */
package com.fendedex.espaceclient.app.demande.beneficiaire

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.beneficiaire.BeneficiaireRepository
import app.documents.Beneficiaire
import app.documents.DemandeStep
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import routing.DemandeRouter
import app.repository.DevisRepository
import app.ui.demande2.StepViewModel
import app.universe.UniverseRepository

class DemandeBeneficiaireViewModel(
        dispatcher: CoroutineDispatcher,
        private val sessionRepository: DevisRepository,
        private val beneficiaireRepository: BeneficiaireRepository,
        demandeRouter: DemandeRouter,
        private val universeRepository: UniverseRepository
): StepViewModel(dispatcher, demandeRouter) {

    val state = MutableLiveData<BeneficiaireState>()

    fun onFetchBeneficiaires() {
        viewModelScope.launch(dispatcher) {
            // postValue is used because this coroutine runs on the dispatcher, which need not be
            // the main thread. If both posts land before the main thread handles them, observers
            // may see only Success.
            state.postValue(BeneficiaireState.Loading)
            // Nothing here catches an exception from either repository call, so no Success follows
            // such a failure.
            state.postValue(BeneficiaireState.Success(beneficiaireRepository.getBeneficiaires(universeRepository.getUniverseRequest())))
        }
    }

    /**
     * Keeps the chosen beneficiary in the request session, then moves to the step after this one.
     */
    fun selectBeneficiaire(beneficiaire: Beneficiaire) {
        sessionRepository.setDevis(beneficiaire)
        goToStep(DemandeStep.STEP_BENEFICIAIRE)
    }

    sealed class BeneficiaireState {
        object Loading: BeneficiaireState()
        data class Success(val beneficiaires: List<Beneficiaire>): BeneficiaireState()
    }
}
