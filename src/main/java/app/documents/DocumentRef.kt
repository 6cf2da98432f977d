/*
 * Describes uploadable document references; every one carries a Kind and Uri, identified ones add
 * a uuid, and TypedDocument wraps an identified one with a name and layout.
 */
package app.documents

import android.net.Uri
import documents.ProfessionalInfoLayout

abstract class DocumentRef(
    val kind: Kind,
    val uri: Uri,
) {
    /**
     * The file kind of a document, with the mime type and extension it is uploaded under.
     */
    enum class Kind(val mime: String, val extension: String) {
        IMAGE("image/jpeg", "jpg"),
        PDF("application/pdf", "pdf"),
    }

    /**
     * Takes its kind and uri from the wrapped document, so those always match notTypedDocument.
     */
    data class TypedDocument(
        val name: String,
        val type: ProfessionalInfoLayout,
        val notTypedDocument: IdentifiedDocument,
    ) : DocumentRef(notTypedDocument.kind, notTypedDocument.uri)

    sealed class IdentifiedDocument(
         kind: Kind,
         fileUri: Uri,
         val uuid: String,
    ) : DocumentRef(kind, fileUri)

    /**
     * Points at the compressed page variant, so uri is document.compressedUri and kind is always
     * IMAGE.
     */
    data class NonTypeImageDocument(
        val document: PageVariantsUris,
        val metadata: ImageMetadata,
        val _uuid: String,
    ) : IdentifiedDocument(TYPE_NON_TYPE_IMAGE, document.compressedUri, _uuid)

    /**
     * Kind is always PDF; the uri and uuid pass straight through to the parent.
     */
    data class NonTypePdfDocument(
        val _uri: Uri,
        val _uuid: String
    ) : IdentifiedDocument(TYPE_NON_TYPE_PDF, _uri, _uuid)


    data class ImageMetadata(
        val sizeBeforeGenius: String,
        val sizeAfterGenius: String,
        val sizeAfterCompression: String,
        val resolutionBeforeGenius: String,
        val resolutionAfterGenius: String,
        val resolutionAfterCompression: String,
    )
}

val TYPE_NON_TYPE_IMAGE = DocumentRef.Kind.IMAGE
val TYPE_NON_TYPE_PDF = DocumentRef.Kind.PDF
