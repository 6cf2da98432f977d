package utils

import app.documents.DocumentRef

object DocumentListUtils {
    /**
     * The documents that keep their place when the scanned ones are typed: every document that is
     * not a plain scanned (identified) one.
     */
    fun remainingDocuments(documents: List<DocumentRef>): List<DocumentRef> =
        documents.filterNot { it is DocumentRef.IdentifiedDocument }
}
