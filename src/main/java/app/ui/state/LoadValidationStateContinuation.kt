package app.ui.state

import app.situation.Document
import com.fendedex.espaceclient.app.pdd.confirmation.validation.ValidationViewModel

internal suspend fun ValidationViewModel.loadValidationState(documents: Map<String, Document>?) {
    _uiState.update {
        val id = beneficiaryId
        val code = situationCode

        // A missing id, situation code or documents map ends loading as a failure without calling
        // any repository.
        if (id == null || code == null || documents == null) {
            return@update it.copy(isLoading = false, isFailure = true)
        }

        it.copy(
            isLoading = false,
            beneficiary = beneficiaireRepository.getBeneficiaire(universeRepository.getUniverseRequest(), id),
            situation = attachmentPddRepository.getAttachments(code),
            onValidateClicked = this::onValidateClicked,
            documents = documents
        )
    }
}
