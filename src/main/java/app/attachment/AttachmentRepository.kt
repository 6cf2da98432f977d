package app.attachment

import app.documents.DocumentRef
import app.documents.Site

interface AttachmentRepository {
    /**
     * Uploads the scanned image of a document, in its original and enhanced versions.
     */
    suspend fun upload(request: DocumentRef.NonTypeImageDocument)

    /**
     * Downloads an attachment and gives the content uri of the saved file.
     */
    suspend fun downloadAttachment(site: Site, attachmentDownloadKey: String): String
}
