/*
 * Checks that the confirmation fragment shows the recto-verso button and, on continue, returns the
 * scanned pages as the activity result. A minimal host activity supplies one ScanViewModel through
 * its default factory, so the fragment and the test share the same instance. The test adds pages
 * to that model, lets the main looper deliver them, then clicks continue and reads the result
 * through Robolectric's activity shadow.
 */
package com.fendedex.espaceclient.app.documentscan.confirmation

import android.app.Activity
import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.analytics.wrapper.ScanService
import app.documentscan.MimeType
import app.documentscan.SCAN_MODE_RECTO_VERSO
import app.documentscan.ScanPage
import com.fendedex.espaceclient.R
import com.fendedex.espaceclient.app.documentscan.ScanViewModel
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class ConfirmationScanFragmentTest {
    /** Stands where ScanActivity and its view-model factory will be. */
    class Host : FragmentActivity() {
        /**
         * Lazy, so one model is built on first use and shared between the factory and the test.
         */
        val model by lazy {
            ScanViewModel(Dispatchers.Main, ScanService(this), SavedStateHandle(mapOf(ScanViewModel.SCAN_MODE_KEY to SCAN_MODE_RECTO_VERSO)))
        }

        /**
         * Whatever class is requested gets this single instance, which the unchecked cast returns
         * as-is.
         */
        override val defaultViewModelProviderFactory: ViewModelProvider.Factory
            get() = object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T = model as T
            }

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // `commitNow` attaches the fragment synchronously, so its views exist as soon as
            // `setup()` returns.
            supportFragmentManager.beginTransaction().add(android.R.id.content, ConfirmationScanFragment()).commitNow()
        }
    }

    @Test
    fun continuingReturnsTheScannedPagesToTheCaller() {
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        val pages = listOf(ScanPage("/cache/recto.jpg", MimeType.JPEG), ScanPage("/cache/verso.jpg", MimeType.JPEG))
        host.model.documents += pages
        // Lets the fragment's observers see the added pages before the views are read.
        ShadowLooper.idleMainLooper()

        assertEquals(host.getString(R.string.scan_assembling_lite_add_recto_verso_button), host.findViewById<Button>(R.id.assemblingAddPageButton).text)
        host.findViewById<Button>(R.id.assemblingContinueButton).performClick()

        assertTrue(host.isFinishing)
        // Continue finishes the host with RESULT_OK and puts the same pages under
        // "DOCUMENT_LIST_KEY".
        assertEquals(Activity.RESULT_OK, shadowOf(host).resultCode)
        assertEquals(pages, shadowOf(host).resultIntent.getParcelableArrayListExtra<ScanPage>("DOCUMENT_LIST_KEY"))
    }
}
