/*
 * Delegates type prediction for the given documents to iARepository, and fetchDocumentType calls
 * it under a timeout.
 */
package com.fendedex.espaceclient.app.demande.scan.assembling

import app.documents.DocumentRef

suspend fun DemandeTypeDocumentBottomSheetDialogViewModel.sendDocuments(documentToSend: List<DocumentRef.IdentifiedDocument>) =
    iARepository.predictDocumentType(documentToSend)
