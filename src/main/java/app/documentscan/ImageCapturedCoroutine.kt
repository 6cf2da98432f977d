/*
 * Stores the captured page on the model, rotates its images on the model's dispatcher, and then
 * calls onDone.
 */
package app.documentscan

import app.analytics.wrapper.ScanService
import app.documents.Page
import com.fendedex.espaceclient.app.documentscan.ScanViewModel
import kotlinx.coroutines.withContext

internal suspend fun imageCaptured(model: ScanViewModel, imageData: Page, onDone: () -> Unit) {
    model.currentPage = imageData
    withContext(model.dispatcher) {
        with(ScanService) {
            rotateImage(imageData.originalImage, imageData.enhancedImage)
        }
    }
    // This runs only after the rotation has finished, back in the caller's context.
    onDone()
}
