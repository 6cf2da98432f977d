/*
 * Sends a situation confirmation built from the beneficiary in the UI state, the situation code
 * and the documents, then records the outcome in that state. Loading is switched on first and
 * switched off in both outcomes.
 */
package app.ui.state

import app.pdd.SituationConfirmation
import kotlinx.coroutines.flow.update
import com.fendedex.espaceclient.app.pdd.confirmation.validation.ValidationViewModel

internal suspend fun ValidationViewModel.validateSituation() {
    _uiState.update { it.copy(isLoading = true) }
    // Any exception in this block becomes a failed result instead of propagating, including one
    // thrown by !! when the beneficiary, its noPersonneGarantie or situationCode is null.
    val result = runCatching {
        val beneficiary = _uiState.value.beneficiary!!
        situationConfirmationRepository.sendMaintienRequest(
            site = universeRepository.getUniverseRequest(),
            confirmation = SituationConfirmation(
                noPersonneGarantie = beneficiary.noPersonneGarantie!!,
                prenom = beneficiary.prenom,
                nom = beneficiary.nom,
                situationCode = situationCode!!,
                documents = _uiState.value.documents
            )
        )
    }

    // The cached requests are dropped only on success, before succeeded is set.
    if (result.isSuccess) {
        demarcheRepository.clearCachedDemandData()
        _uiState.update { it.copy(isLoading = false, succeeded = true) }
    } else {
        _uiState.update { it.copy(isLoading = false, isFailure = true) }
    }
}
