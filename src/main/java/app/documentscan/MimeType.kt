package app.documentscan

/**
 * Type of a scanned page's file: a photo or a PDF.
 */
enum class MimeType(val value: String) {
    JPEG("image/jpeg"),
    PDF("application/pdf"),
}
