/*
 * Adds the processed page's compressed image to the model's documents, replacing any entry with
 * the same path, and then runs onDone on the main thread.
 */
package app.documentscan

import app.documents.Page
import com.fendedex.espaceclient.app.documentscan.ScanViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun imageProcessFinished(model: ScanViewModel, imageData: Page, onDone: () -> Unit) {
    val documentList = model.documents

    // On le supprime
    documentList.firstOrNull { it.absolutePath == imageData.compressedImage.absolutePath }?.let {
        // Dropping the old entry keeps a page that was processed twice from being listed twice.
        // Only the first match is removed.
        documentList -= it
    }

    // On l'ajoute a la liste
    documentList += ScanPage(
        absolutePath = imageData.compressedImage.absolutePath,
        mimeType = MimeType.JPEG,
    )

    withContext(Dispatchers.Main) {
        onDone()
    }
}
