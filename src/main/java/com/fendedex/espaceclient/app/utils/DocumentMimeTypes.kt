package com.fendedex.espaceclient.app.utils

/**
 * What a document picker offers: photos from the gallery, or PDF files.
 */
enum class DocumentMimeTypes(val mimeType: String) {
    GALLERY_TYPE("image/*"),
    DOCUMENT_TYPE("application/pdf"),
}
