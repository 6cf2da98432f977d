/*
 * Maps the respond screen's raw view-model fields to one UI state: loading first, then success,
 * otherwise the document list with its callbacks.
 */
package com.fendedex.espaceclient.app.home.suivi.demand.respond

import app.pdd.documents.DocumentItem
import app.ui.NavigationState
import app.documentscan.ScanPage

internal data class RespondViewModelState(
    val documents: List<DocumentItem?>,
    val onPjLoaded: (List<ScanPage>) -> Unit,
    val onDocumentDeleted: (ScanPage) -> Unit,
    val onValidateClicked: (String, String) -> Unit,
    val isLoading: Boolean,
    val succeeded: Boolean,
) {
    fun toViewState(): RespondUiState = when {
        // Checked first, so loading wins even when succeeded is already true.
        isLoading -> RespondUiState.Idle
        succeeded -> RespondUiState.Success(NavigationState(Unit))
        else -> RespondUiState.Ready(
            documents = documents.toList(),
            onPjLoaded = onPjLoaded,
            onDocumentDeleted = onDocumentDeleted,
            onValidateClicked = onValidateClicked,
        )
    }
}
