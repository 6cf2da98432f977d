/*
 * Holds the raw state of the attachment step, including the callbacks for loading or deleting a
 * card side and for validation, and turns it through toUiState into the ViewState the screen
 * renders, keyed on the current documentName.
 */
package com.fendedex.espaceclient.app.pdd.justificatif

import card.CardSide
import app.pdd.documents.DocumentPair as Document
import app.documentscan.ScanPage
import app.ui.NavigationState

data class JustificatfsViewModelState(
    val isLoading: Boolean,
    val isFailure: Boolean,
    val currentStepIndex: Int,
    val documentName: String?,
    val nbrPj: Int,
    val nbrPjMandatory: Int,
    val onPjLoaded: (List<ScanPage>, CardSide) -> Unit,
    val onValidateClicked: () -> Unit,
    val action: NavigationState<PjState>?,
    val documents: Map<String, Document>,
    val isButtonEnabled: Boolean,
    val onPjDeleted: (CardSide) -> Unit,
) {
    fun toUiState(): ViewState {
        if (isLoading)
            return ViewState.Idle

        val documentName = documentName ?: return ViewState.Loading
        // A name with no entry yet falls back to a pair with both sides null, so Ready always
        // carries a document.
        val document = documents[documentName] ?: Document(null, null)

        // Enabled once at least one side of the current document is present
        val isButtonEnabled = if (documents.containsKey(documentName)) {
            val filledSides = documents[documentName]?.let { (recto, verso) ->
                (if (recto == null) 0 else 1) + (if (verso == null) 0 else 1)
            }
            // Example: recto set and verso null gives filledSides 1, so the button is enabled; the
            // !! holds because the key was checked just above.
            filledSides!! > 0
        } else false

        return ViewState.Ready(
            documentName = documentName,
            onPjLoaded = onPjLoaded,
            onPjDeleted = onPjDeleted,
            onValidateClicked = onValidateClicked,
            document = document,
            action = action,
            isButtonEnabled = isButtonEnabled,
        )
    }
}
