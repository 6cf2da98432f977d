/*
 * Models four screen states. Only Ready carries data: beneficiary and situation text, a validation
 * callback and the document items.
 */
package app.ui.state

import app.pdd.documents.DocumentItem

sealed interface PageState {
    object Idle : PageState
    object Loading : PageState
    data class Ready(
        val beneficiary: String,
        val situation: String,
        val onValidateClicked: () -> Unit,
        val pages: List<DocumentItem>
    ) : PageState

    object Empty : PageState
}
