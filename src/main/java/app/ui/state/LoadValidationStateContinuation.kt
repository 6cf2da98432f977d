/*
 * Ends loading in the view model's UI state and fills it with the beneficiary and situation
 * fetched by beneficiaryId and situationCode, plus the given documents and the validate callback.
 */
package app.ui.state

import app.pdd.documents.DocumentPair as Document
import com.fendedex.espaceclient.app.pdd.confirmation.validation.ValidationViewModel

internal suspend fun ValidationViewModel.loadValidationState(documents: Map<String, Document>?) {
    _uiState.value = _uiState.value.let {
        val id = beneficiaryId
        val code = situationCode

        // Any null among these three skips every repository call and marks the state as failed
        // instead.
        if (id == null || code == null || documents == null) {
            return@let it.copy(isLoading = false, isFailure = true)
        }

        it.copy(
            isLoading = false,
            beneficiary = beneficiaireRepository.getBeneficiaire(universeRepository.getUniverseRequest(), id),
            situation = attachmentPddRepository.getSituationDetails(code),
            onValidateClicked = this::onValidateClicked,
            documents = documents
        )
    }
}
