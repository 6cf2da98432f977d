/*
 * Tests the scan view model's list of processed pages, its behaviour when the scanner licence is
 * refused, and the confirmation state for multi-page and recto-verso modes. Each view model reads
 * its scan mode and optional `ScanParams` from a SavedStateHandle, runs on Dispatchers.Unconfined,
 * and is driven directly: processed pages go in through `imageProcessFinished`, and scanned pages
 * are added to `documents`. Confirmation checks read the LiveData after idling the main looper.
 */
package com.fendedex.espaceclient.app.documentscan

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.analytics.wrapper.ScanService
import app.documents.Page
import app.documentscan.ConfirmationState
import app.documentscan.MimeType
import app.documentscan.SCAN_MODE_RECTO_VERSO
import app.documentscan.ScanPage
import app.documentscan.ScanParams
import app.documentscan.imageCaptured
import app.ui.FileSaver
import com.fendedex.espaceclient.R
import com.geniusscansdk.core.LicenseException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class ScanViewModelTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val fileSaver = FileSaver(context, context.resources)

    /**
     * `params` may be null, as in recto-verso mode, and the handle then holds a null under
     * SCAN_PARAMS_KEY.
     */
    private fun viewModel(mode: Int, params: ScanParams? = null) = ScanViewModel(
        Dispatchers.Unconfined,
        ScanService(context),
        SavedStateHandle(mapOf(ScanViewModel.SCAN_MODE_KEY to mode, ScanViewModel.SCAN_PARAMS_KEY to params)),
    )

    /**
     * The last value delivered by the observer wins. The `!!` fails the test if nothing was
     * emitted while idling.
     */
    private fun ScanViewModel.confirmation(): ConfirmationState {
        var state: ConfirmationState? = null
        confirmationStateFlow.observeForever { state = it }
        ShadowLooper.idleMainLooper()
        return state!!
    }

    @Test
    fun aProcessedPageJoinsTheDocumentsOnceAsItsCompressedJpeg() {
        val model = viewModel(1, ScanParams(5, 5))
        val first = Page.PageFactory.create(fileSaver)
        val second = Page.PageFactory.create(fileSaver)
        var done = 0

        model.imageProcessFinished(first) { done++ }
        model.imageProcessFinished(second) { done++ }
        // `first` is processed a second time.
        model.imageProcessFinished(first) { done++ }
        ShadowLooper.idleMainLooper()

        // The callback runs on every call, including the repeat.
        assertEquals(3, done)
        // Each page appears only once, and re-processing `first` moves it after `second`. Entries
        // point at the compressed image as JPEG.
        assertEquals(
            listOf(second, first).map { ScanPage(it.compressedImage.absolutePath, MimeType.JPEG) },
            model.documentItems,
        )
    }

    @Test
    fun theScannerLicenceIsRefusedSoACapturedImageIsNotRotated() {
        val model = viewModel(SCAN_MODE_RECTO_VERSO)
        val page = Page.PageFactory.create(fileSaver)
        // The original file gets content so that it exists before capture.
        page.originalImage.toFile().writeBytes(byteArrayOf(1, 2, 3))
        var done = false

        // The scanner SDK refuses its licence in this environment, and `imageCaptured` lets the
        // LicenseException escape.
        assertThrows(LicenseException::class.java) {
            runBlocking { imageCaptured(model, page) { done = true } }
        }

        // After the failure the callback has not run, no enhanced image was written, and the page
        // is still the current one.
        assertFalse(done)
        assertFalse(page.enhancedImage.toFile().exists())
        assertEquals(page, model.currentPage)
    }

    @Test
    fun multiPageModeOffersAnotherPageUntilTheMaximum() {
        val model = viewModel(1, ScanParams(2, 2))
        model.documents += ScanPage("/a.jpg", MimeType.JPEG)
        // With one page out of a limit of 2, the third value counts 1 page and the last flag still
        // offers another page.
        assertEquals(
            ConfirmationState(R.string.scan_assembling_header, R.string.scan_assembling_add_page_button, 1, true, true),
            model.confirmation(),
        )

        val full = viewModel(1, ScanParams(2, 2))
        full.documents += listOf(ScanPage("/a.jpg", MimeType.JPEG), ScanPage("/b.jpg", MimeType.JPEG))
        // A second page switches to the max header and turns the last flag off, while the button
        // text is unchanged.
        assertEquals(
            ConfirmationState(R.string.demande_document_max_header, R.string.scan_assembling_add_page_button, 2, true, false),
            full.confirmation(),
        )
    }

    @Test
    fun rectoVersoModeStopsAfterTheBackPage() {
        val front = viewModel(SCAN_MODE_RECTO_VERSO)
        front.documents += ScanPage("/recto.jpg", MimeType.JPEG)
        // Recto-verso mode uses its own header and button. Its fourth flag is false, unlike
        // multi-page mode.
        assertEquals(
            ConfirmationState(R.string.scan_assembling_lite_header, R.string.scan_assembling_lite_add_recto_verso_button, 1, false, true),
            front.confirmation(),
        )

        val both = viewModel(SCAN_MODE_RECTO_VERSO)
        both.documents += listOf(ScanPage("/recto.jpg", MimeType.JPEG), ScanPage("/verso.jpg", MimeType.JPEG))
        // After the back page the max header shows, and no further page is offered.
        assertEquals(
            ConfirmationState(R.string.demande_document_max_header, R.string.scan_assembling_lite_add_recto_verso_button, 2, false, false),
            both.confirmation(),
        )
    }
}
