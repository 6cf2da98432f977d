package com.fendedex.espaceclient.app.home.suivi

import android.view.View
import com.fendedex.espaceclient.R
import com.fendedex.espaceclient.app.documentscan.ScanActivity
import com.fendedex.espaceclient.app.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import start.AppDriver
import start.ScreenReader.click
import start.ScreenReader.settle
import start.ScreenReader.texts
import org.robolectric.Shadows.shadowOf
import start.TestAppApplication

/** The tracking jobs (A05), run from the launcher as the demo member. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = TestAppApplication::class)
class SuiviJobsTest {

    /** Home, then the tracking tab of the bottom bar. */
    private fun suivi(): HomeActivity {
        AppDriver.signInAsDemoMember()
        val home = AppDriver.startFromLauncher()[1] as HomeActivity
        home.findViewById<View>(R.id.item2).performClick()
        settle()
        return home
    }

    @Test
    fun trackingTabListsRefundsAndShowsQuotesTab() {
        val home = suivi()
        assertEquals(R.id.suiviFragment, home.navController.currentDestination!!.id)
        assertTrue(texts(home).containsAll(listOf("Soins courants", "Pharmacie", "Devis")))
    }

    @Test
    fun refundDetailShowsActs() {
        val home = suivi()
        click(home, "Soins courants")
        assertEquals(R.id.remboursementFragment, home.navController.currentDestination!!.id)
        assertTrue(texts(home).containsAll(listOf("Consultation généraliste", "Dossier n° D2026001")))
    }

    @Test
    fun quoteDetailShowsActs() {
        val home = suivi()
        click(home, "Devis")
        click(home, "Dentaire")
        assertTrue(texts(home).containsAll(listOf("Analyse de votre devis Devis dentaire", "Dossier n° DV2026001", "Télécharger le devis")))
    }

    @Test
    fun requestDetailShowsMessages() {
        val home = suivi()
        click(home, "Demandes")
        click(home, "Demande de remboursement")
        assertEquals(R.id.demandFragment, home.navController.currentDestination!!.id)
        assertTrue(texts(home).containsAll(listOf("Merci de nous transmettre la facture.", "Ostéopathie", "Justificatifs (1)")))
    }

    @Test
    fun replyToRequestAddsScannedPages() {
        val home = suivi()
        click(home, "Demandes")
        click(home, "Demande de remboursement")
        click(home, "Répondre")
        assertTrue(texts(home).containsAll(listOf("Ajoutez vos documents (5 maximum)", "Votre message", "Envoyer")))
        click(home, "1/")
        assertEquals(ScanActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
    }
}
