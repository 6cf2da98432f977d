package app.pdd.documents

import android.util.Base64
import app.documentscan.ScanPage
import com.fendedex.espaceclient.data.dto.pdd.DocumentDTO
import java.io.File

/**
 * One scanned page of a proof document, named after the document and its side.
 */
data class DocumentItem(
    val page: ScanPage,
    val name: String,
) {
    fun toDocumentDTO(): DocumentDTO =
        DocumentDTO(name, Base64.encodeToString(File(page.absolutePath).readBytes(), Base64.NO_WRAP), page.mimeType.value)
}

/**
 * The front (recto) and back (verso) pages of one proof document; either may be missing.
 */
data class DocumentPair(
    val recto: DocumentItem?,
    val verso: DocumentItem?,
)
