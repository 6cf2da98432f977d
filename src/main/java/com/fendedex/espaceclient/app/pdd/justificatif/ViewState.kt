/*
 * Describes what the screen shows: loading, idle, or a ready document with its callbacks and an
 * optional navigation action.
 */
package com.fendedex.espaceclient.app.pdd.justificatif

import app.documentscan.ScanPage
import app.ui.NavigationState
import card.CardSide
import app.pdd.documents.DocumentPair as Document

sealed interface ViewState{
    object Loading: ViewState
    object Idle: ViewState

    /**
     * The page load and delete callbacks each take the card side that the pages are required for.
     */
    data class Ready(
        val documentName: String,
        val onPjLoaded:(pages:List<ScanPage>, requiredSide: CardSide) -> Unit,
        val onPjDeleted : (requiredSide: CardSide) -> Unit,
        val onValidateClicked: () -> Unit,
        val document: Document,
        val action: NavigationState<PjState>?,
        val isButtonEnabled: Boolean
    ):ViewState
}
