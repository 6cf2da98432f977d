/*
 * Sends the radiation request for the current beneficiary and records the outcome in the state
 * flags.
 */
package app.radiation.beneficiary

import com.fendedex.espaceclient.app.pdd.confirmation.radiation.RadiationViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.update

suspend fun RadiationViewModel.onValidation() {
    demarcheRepository.clearCachedDemandData()

    uiState.update { it.copy(isLoading = true) }
    runCatching {
        situationConfirmationRepository.sendRadiationRequest(
            universeRepository.getUniverseRequest(),
            confirmation = uiState.value.beneficiaire!!
        )
    }.onSuccess {
        uiState.update { it.copy(isLoading = false, succeeded = true) }
    }.onFailure {
        // Cancellation is rethrown so the coroutine stops instead of being recorded as a failed
        // request. A null beneficiary also ends up here, as a failure.
        if (it is CancellationException) throw it
        uiState.update { it.copy(isLoading = false, isFailure = true) }
    }

}
