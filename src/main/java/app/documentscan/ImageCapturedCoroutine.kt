package app.documentscan

import app.analytics.wrapper.ScanService
import app.documents.Page
import com.fendedex.espaceclient.app.documentscan.ScanViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * A photo was taken into [page]'s original image: it is rotated upright into the enhanced image,
 * the page becomes the view model's current page, and [onDone] runs on the main thread.
 */
class ImageCapturedCoroutine(
    private val model: ScanViewModel,
    private val page: Page,
    private val onDone: () -> Unit,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        ScanService.rotateImage(page.originalImage, page.enhancedImage)
        model.currentPage = page
        withContext(Dispatchers.Main) { onDone() }
    }
}
