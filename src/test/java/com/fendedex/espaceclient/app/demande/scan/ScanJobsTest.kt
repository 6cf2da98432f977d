package com.fendedex.espaceclient.app.demande.scan

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.fendedex.espaceclient.R
import com.fendedex.espaceclient.app.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import start.AppDriver
import start.ScreenReader.click
import start.ScreenReader.settle
import start.ScreenReader.texts
import start.TestAppApplication

/** The document capture and scan jobs (A07), run from the launcher as the demo member. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = TestAppApplication::class)
class ScanJobsTest {

    private fun home(): HomeActivity {
        AppDriver.signInAsDemoMember()
        return AppDriver.startFromLauncher()[1] as HomeActivity
    }

    @Test
    fun captureScreenOpens() {
        val home = home()
        home.navController.navigate(R.id.scan_envoi_action)
        settle()
        assertEquals(R.id.demandeScanCaptureFragment, home.navController.currentDestination!!.id)
        // The camera needs a device: the app asks for its permission, and offers the import instead.
        assertTrue(texts(home).containsAll(listOf("Placez le document dans le cadre", "Autoriser l'appareil photo")))
    }

    @Test
    fun assembledDocumentGetsItsTypeThenReview() {
        val home = home()
        home.findViewById<View>(R.id.item3).performClick()
        settle()
        home.findViewById<View>(R.id.demandeChoiceEnvoiButton).performClick()
        settle()
        click(home, "Continuer")
        assertTrue(texts(home).containsAll(listOf("Facture", "Devis", "Ordonnance")))
        click(home, "Facture")
        assertEquals(R.id.demandeScanReviewFragment, home.navController.currentDestination!!.id)
        assertTrue(texts(home).contains("Continuer"))
    }

    @Test
    fun replyScanActivityOpensTheCapture() {
        val home = home()
        home.findViewById<View>(R.id.item2).performClick()
        settle()
        click(home, "Demandes")
        click(home, "Demande de remboursement")
        click(home, "Répondre")
        click(home, "1/")
        val intent = shadowOf(home).nextStartedActivity
        val scan = Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(FragmentActivity::class.java), intent).setup().get()
        settle()
        assertTrue(texts(scan).containsAll(listOf("Page 1 sur 5", "Placez le document dans le cadre")))
    }
}
