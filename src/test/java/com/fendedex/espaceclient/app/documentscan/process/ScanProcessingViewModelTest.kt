/*
 * Tests that validating a processed page compresses it and records its resolution, and that
 * rotate, reset and analyze fall back to the unprocessed image when the scanner licence is
 * refused. Each test writes a white 400 x 300 JPEG as both the enhanced and the original image of
 * a fresh page, sets it on the view model, and collects every emitted state. The view model works
 * on Dispatchers.IO, so `awaitStates` polls the main looper until enough states have arrived.
 */
package com.fendedex.espaceclient.app.documentscan.process

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import androidx.test.core.app.ApplicationProvider
import app.analytics.wrapper.ImageCompressor
import app.analytics.wrapper.ScanService
import app.documents.Page
import app.ui.FileSaver
import com.fendedex.espaceclient.app.documentscan.process.ScanProcessingViewModel.UiState
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class ScanProcessingViewModelTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * The view model runs on Dispatchers.IO, so its results reach LiveData from background
     * threads.
     */
    private val model = ScanProcessingViewModel(Dispatchers.IO, ScanService(context), ImageCompressor(context))
    private val states = mutableListOf<UiState>()

    private fun newPage() = Page.PageFactory.create(FileSaver(context, context.resources)).also { page ->
        val shot = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }
        page.enhancedImage.toFile().outputStream().use { shot.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        page.enhancedImage.toFile().copyTo(page.originalImage.toFile())
        model.page = page
        // The observer is registered when the page is created, once per test.
        model.state.observeForever { states += it }
    }

    private fun awaitStates(count: Int) {
        // Up to 500 rounds of idling plus 10 ms, about 5 seconds. It returns silently on timeout,
        // and the assertions that follow then fail.
        repeat(500) {
            ShadowLooper.idleMainLooper()
            if (states.size >= count) return
            Thread.sleep(10)
        }
    }

    @Test
    fun validatingCompressesThePageAndRecordsItsSizes() {
        val page = newPage()

        model.validate()
        awaitStates(1)

        // Validation emits a single Idle state.
        assertEquals(listOf(UiState.Idle), states)
        val compressed = BitmapFactory.decodeFile(page.compressedImage.absolutePath)
        // Within 612 x 816, the compressed page keeps its size.
        assertEquals(400, compressed.width)
        // A page under a megabyte keeps its enhanced image as the one sent.
        assertEquals(page.enhancedImage, model.page.compressedImage)
        // The recorded resolution is width x height of the processed image, here 400x300.
        assertEquals("400x300", model.page.resolutionAfterGenius)
    }

    @Test
    fun withTheLicenceRefusedEachStepFallsBackToTheUnprocessedImage() {
        val page = newPage()
        var ready = false

        // Each step is awaited before the next one, so the states arrive in call order.
        model.onAnalyze { ready = true }
        awaitStates(1)
        model.rotate()
        awaitStates(2)
        model.resetCropping()
        awaitStates(3)

        assertTrue(ready)
        // Each of the three steps emits ReadyToValidate pointing at the enhanced image.
        assertEquals(List(3) { UiState.ReadyToValidate(page.enhancedImage) }, states)
        // Still 400 wide: the rotation did not swap the 400 x 300 image to 300 wide.
        assertEquals(400, BitmapFactory.decodeFile(page.enhancedImage.absolutePath).width)
    }
}
