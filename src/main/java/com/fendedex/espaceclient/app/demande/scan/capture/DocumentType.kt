package com.fendedex.espaceclient.app.demande.scan.capture

/**
 * Kind of file the user picks instead of scanning: an image or a PDF.
 */
enum class DocumentType(private val mimetype: String) {
    IMAGE("image/*"),
    PDF("application/pdf");

    fun getMimetype() = mimetype
}
