package com.fendedex.espaceclient.app.home.suivi

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Environment
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.home.suivi.SuiviNotificationAdapter
import com.fendedex.espaceclient.R
import com.fendedex.espaceclient.app.home.HomeActivity
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import start.AppDriver
import start.ScreenReader.click
import start.ScreenReader.settle
import start.ScreenReader.texts
import start.ScreenReader.type
import start.TestAppApplication
import stubs.BackendStub
import java.io.File
import java.util.Base64

/** The tracking jobs (A05), run from the launcher by a member signed in against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = TestAppApplication::class)
@ConscryptMode(ConscryptMode.Mode.OFF) // the JVM's own TLS talks to the sign-in provider
class SuiviJobsTest {

    private lateinit var backend: BackendStub

    @Before
    fun startBackend() {
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath()) // as on a device
        backend = AppDriver.startBackend()
    }

    @After
    fun stopBackend() = backend.stop()

    private val app get() = ApplicationProvider.getApplicationContext<android.app.Application>()

    /** The member signs in and opens the tracking tab of the bottom bar. */
    private fun suivi(): HomeActivity = AppDriver.signInAsMember().also {
        AppDriver.tap(it, R.id.item2)
        settle()
    }

    /** The user answers the system's permission dialog the app opened from [activity]: allowed. */
    private fun allow(activity: Activity) {
        val request = shadowOf(activity).lastRequestedPermission
        shadowOf(app).grantPermissions(*request.requestedPermissions)
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
        settle()
    }

    /** The display draws the window, as a device does each frame: Compose then lays out what its state changed. */
    private fun draw(activity: Activity) {
        val root = activity.window.decorView
        root.draw(Canvas(Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)))
        settle()
    }

    private fun demande() = backend.state().getAsJsonArray("a05_demandes")[0].asJsonObject

    @Test
    fun trackingListsPageThroughRefundsAndShowRequests() {
        val home = suivi()
        assertTrue(texts(home).containsAll(listOf("Décembre 2026", "Soins courants", "18 €")))
        assertFalse(texts(home).contains("Audiologie"))

        // The first page holds ten refunds: scrolling to its end asks for the next page, whose refund then shows.
        repeat(3) {
            shownList(home.window.decorView)!!.scrollBy(0, 100_000)
            settle()
        }
        assertTrue(texts(home).containsAll(listOf("Audiologie", "400 €", "Versé le 01/10/2026")))

        click(home, "Demandes")
        assertTrue(texts(home).containsAll(listOf("Remboursement d'une séance d'ostéopathie", "Question sur un remboursement")))
    }

    /** The tracking list on screen. */
    private fun shownList(view: View): RecyclerView? =
        if (view is RecyclerView && view.isShown && view.adapter is SuiviNotificationAdapter) view
        else (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { shownList(g.getChildAt(it)) } }

    @Test
    fun refundDetailShowsItsActsAndTotals() {
        val home = suivi()
        click(home, "Soins courants")
        assertEquals(R.id.remboursementFragment, home.navController.currentDestination!!.id)
        assertTrue(texts(home).containsAll(listOf("Vous avez été remboursé de 18 € pour 2 soins", "Reste à votre charge : 5 €",
            "Consultation généraliste", "Dossier n° R2026011")))
    }

    @Test
    fun quoteDetailShowsItsAmountsAndActs() {
        val home = suivi()
        click(home, "Devis")
        click(home, "Dentaire")
        assertTrue(texts(home).containsAll(listOf("Analyse de votre devis Devis dentaire", "Il vous resterait 260 € à charge sur 850 €",
            "Dossier n° DV2026002")))

        click(home, "Total des dépenses")
        assertEquals(R.id.devisDetailFragment, home.navController.currentDestination!!.id)
        assertTrue(texts(home).containsAll(listOf("Couronne céramique", "Inlay core")))
    }

    @Test
    fun quotePdfIsDownloadedAndOpened() {
        val home = suivi()
        click(home, "Devis")
        click(home, "Dentaire")
        click(home, "Télécharger le devis")
        allow(home)

        val view = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals("content://com.fendedex.espaceclient.provider/download/devis-DV2026002.pdf", view.data.toString())
        val pdf = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "devis-DV2026002.pdf")
            .readBytes().toString(charset("windows-1252"))
        assertTrue(pdf.startsWith("%PDF"))
        assertTrue(pdf.contains("(Devis Devis dentaire)") && pdf.contains("(Reste à charge : 260,00 €)"))
    }
}
