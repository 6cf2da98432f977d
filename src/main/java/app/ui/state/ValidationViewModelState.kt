package app.ui.state

import app.documents.Beneficiaire
import app.situation.Document
import app.situation.Situation
import app.ui.capitalizeWords

internal data class ValidationViewModelState(
    val isLoading: Boolean,
    val beneficiary: Beneficiaire?,
    val situation: Situation?,
    val isFailure: Boolean,
    val onValidateClicked: () -> Unit,
    val documents: Map<String, Document>,
    val succeeded: Boolean
) {
    /**
     * Order matters: loading wins over success, and success over failure. A failure and incomplete
     * data both map to Idle.
     */
    fun toUiState(): ValidationUiState = when {
        isLoading -> ValidationUiState.Loading
        succeeded -> ValidationUiState.Empty
        isFailure -> ValidationUiState.Idle
        // Each document contributes its front and back, skipping null sides.
        beneficiary != null && situation != null -> ValidationUiState.Ready(
            beneficiaryName = beneficiary.prenom.capitalizeWords(),
            situation = situation.label.capitalizeWords(),
            validateClicked = onValidateClicked,
            documents = documents.values.flatMap { listOfNotNull(it.front, it.back) }
        )
        else -> ValidationUiState.Idle
    }
}
