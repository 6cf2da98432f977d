/*
 * Models the respond screen as idle, as ready with its document list and UI callbacks, or as done,
 * carrying a navigation event.
 */
package com.fendedex.espaceclient.app.home.suivi.demand.respond

import app.documentscan.ScanPage
import app.pdd.documents.DocumentItem
import app.ui.NavigationState

sealed interface RespondUiState {

    object Idle : RespondUiState

    data class Ready(
        val documents: List<DocumentItem?>,
        val onPjLoaded: (List<ScanPage>) -> Unit,
        val onDocumentDeleted: (ScanPage) -> Unit,
        val onValidateClicked: (String, String) -> Unit,
    ) : RespondUiState

    data class Success(val event: NavigationState<Unit>) : RespondUiState
}
