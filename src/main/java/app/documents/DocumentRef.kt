package app.documents

import android.net.Uri

abstract class DocumentRef(
    val kind: Int,
    val uri: Uri,
) {
    /**
     * Kind and uri come from the wrapped document, so a typed document reports the same kind and
     * file.
     */
    data class DocumentType(
        val name: String,
        val type: ProfessionalInfoLayout,
        val notTypedDocument: IdentifiedDocument,
    ) : DocumentRef(notTypedDocument.kind, notTypedDocument.uri)

    abstract class IdentifiedDocument(
         kind: Int,
         fileUri: Uri,
         val uuid: String,
    ) : DocumentRef(kind, fileUri)

    /**
     * Its uri is the compressed variant, so callers reading uri get the compressed file.
     */
    data class DocumentNonTypeImage(
        val uris: PageVariantsUris,
        val metadata: Metadata,
        val _uuid: String,
    ) : IdentifiedDocument(TYPE_NON_TYPE_IMAGE, uris.compressedUri, _uuid)

    data class DocumentNonTypePDF(
        val _uri: Uri,
        val _uuid: String
    ) : IdentifiedDocument(TYPE_NON_TYPE_PDF, _uri, _uuid)


    data class Metadata(
        val sizeBeforeGenius: String,
        val sizeAfterGenius: String,
        val sizeAfterCompression: String,
        val resolutionBeforeGenius: String,
        val resolutionAfterGenius: String,
        val resolutionAfterCompression: String,
    )
}

const val TYPE_NON_TYPE_IMAGE = 1
const val TYPE_NON_TYPE_PDF = 2
