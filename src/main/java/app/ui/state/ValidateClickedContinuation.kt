package app.ui.state

import app.situation.ConfirmationRequest
import com.fendedex.espaceclient.app.pdd.confirmation.validation.ValidationViewModel

internal suspend fun ValidationViewModel.validateSituation() {
    _uiState.update { it.copy(isLoading = true) }
    // The !! assertions throw inside runCatching, so a missing beneficiary or situation code
    // becomes a failure state instead of a crash.
    val result = runCatching {
        val beneficiary = _uiState.value.beneficiary!!
        situationConfirmationRepository.confirmSituation(
            universeRequest = universeRepository.getUniverseRequest(),
            request = ConfirmationRequest(
                noPersonneGarantie = beneficiary.noPersonneGarantie,
                prenom = beneficiary.prenom,
                nom = beneficiary.nom,
                situationCode = situationCode!!,
                documents = _uiState.value.documents
            )
        )
    }

    // notifyValidated runs only on success, before succeeded is set.
    if (result.isSuccess) {
        demarcheRepository.notifyValidated()
        _uiState.update { it.copy(isLoading = false, succeeded = true) }
    } else {
        _uiState.update { it.copy(isLoading = false, isFailure = true) }
    }
}
