/*
 * Holds the validation screen's data and maps it to a PageState. The flags are checked in priority
 * order: loading first, then success, then failure, and only then whether the beneficiary and
 * situation are both present.
 */
package app.ui.state

import app.documents.Beneficiaire
import app.pdd.documents.DocumentPair
import app.pdd.Situation
import app.ui.capitalizeWords

data class ValidationViewModelState(
    val isLoading: Boolean,
    val beneficiary: Beneficiaire?,
    val situation: Situation?,
    val isFailure: Boolean,
    val onValidateClicked: () -> Unit,
    val documents: Map<String, DocumentPair>,
    val succeeded: Boolean
) {
    fun toUiState(): PageState = when {
        isLoading -> PageState.Loading
        succeeded -> PageState.Empty
        isFailure -> PageState.Idle
        beneficiary != null && situation != null -> PageState.Ready(
            beneficiary = beneficiary.prenom.capitalizeWords(),
            situation = situation.label.capitalizeWords(),
            onValidateClicked = onValidateClicked,
            pages = documents.values.flatMap { listOfNotNull(it.recto, it.verso) }
        )
        else -> PageState.Idle
    }
}
