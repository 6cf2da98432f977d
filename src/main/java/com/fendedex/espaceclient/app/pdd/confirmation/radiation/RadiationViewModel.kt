/*
 * Loads one beneficiary for the radiation confirmation screen and publishes the result as a
 * BeneficiaryState. Raw state lives in a mutable flow, and a StateFlow started eagerly in
 * viewModelScope maps each value through toUiState. The validation handler is installed only when
 * a load succeeds.
 */
package com.fendedex.espaceclient.app.pdd.confirmation.radiation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.beneficiaire.BeneficiaireRepository
import repository.suivi.DemarcheRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.radiation.beneficiary.onValidation
import app.repository.pdd.SituationConfirmationRepository
import app.radiation.beneficiary.BeneficiaryState
import app.radiation.beneficiary.NoOpAction
import app.radiation.beneficiary.RadiationViewModelState
import app.universe.UniverseRepository

class RadiationViewModel(
    internal val beneficiaireRepository: BeneficiaireRepository,
    internal val situationConfirmationRepository: SituationConfirmationRepository,
    internal val universeRepository: UniverseRepository,
    internal val demarcheRepository: DemarcheRepository,
) : ViewModel() {
    /**
     * Positional arguments; a successful load later replaces the validation handler through copy.
     */
    internal val uiState: MutableStateFlow<RadiationViewModelState> =
        MutableStateFlow(value = RadiationViewModelState(true, false, false, NoOpAction, null))
    val state: StateFlow<BeneficiaryState> =
        RadiationStateMapper(uiState).stateIn(scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = uiState.value.toUiState())

    // A failure ends loading with isFailure; the previous beneficiary is kept.
    fun load(beneficiaryId: String) {
        viewModelScope.launch {
            runCatching {
                // The universe request is built inside runCatching, so its failure takes the same
                // onFailure path as the repository call.
                beneficiaireRepository.getBeneficiaire(universeRepository.getUniverseRequest(), beneficiaryId)
            }.onSuccess { beneficiaire ->
                uiState.update {
                    // The handler launches onValidation in viewModelScope, so that work is
                    // cancelled when the view model is cleared; a second successful load replaces
                    // both the handler and the beneficiary.
                    it.copy(isLoading = false, beneficiaire = beneficiaire, onValidateClicked = { viewModelScope.launch { onValidation() } })
                }
            }.onFailure {
                uiState.update { it.copy(isLoading = false, isFailure = true) }
            }
        }
    }
}
