/*
 * Removes one document from the session repository and renumbers the remaining documents of the
 * removed one's type, posting Loading first and then only the typed documents, while untyped ones
 * stay in the repository.
 */
package com.fendedex.espaceclient.app.demande.scan.review

import com.fendedex.espaceclient.app.demande.scan.review.DemandeScanReviewViewModel.UiState
import app.documents.DocumentRef

internal suspend fun DemandeScanReviewViewModel.removeDocument(documentIndex: Int) {
    state.postValue(UiState.Loading)
    val initialDocuments = demandeSessionRepository.items
    val currentDocuments = initialDocuments.toMutableList()
    // documentIndex must be within the list; otherwise this lookup throws before the repository
    // changes.
    val removedDocument = initialDocuments[documentIndex]
    currentDocuments.removeAt(documentIndex)
    val currentDocumentWithCounters: MutableList<DocumentRef> = if (
        removedDocument is DocumentRef.TypedDocument &&
        documentIndex < initialDocuments.size
    ) {
        var counter = 0
        // Renumbers in list order: removing the first of three documents of one type renames the
        // other two to that type's label with 1 and 2; other documents are kept as they are.
        currentDocuments.map { document ->
            if (document is DocumentRef.TypedDocument && document.type == removedDocument.type) {
                counter += 1
                DocumentRef.TypedDocument("${removedDocument.type.label} $counter", document.type, document.notTypedDocument)
            } else {
                document
            }
        }.toMutableList()
    } else {
        currentDocuments
    }
    demandeSessionRepository.items = currentDocumentWithCounters
    state.postValue(UiState.Success(currentDocumentWithCounters.filterIsInstance<DocumentRef.TypedDocument>()))
}
