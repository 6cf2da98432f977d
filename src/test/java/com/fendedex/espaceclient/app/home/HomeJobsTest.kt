package com.fendedex.espaceclient.app.home

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.test.platform.app.InstrumentationRegistry
import bottomsheet.CompteBottomSheet
import com.fendedex.espaceclient.R
import com.fendedex.espaceclient.app.service.AppFirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import org.robolectric.annotation.GraphicsMode
import start.AppDriver
import start.BackendJobsTest
import start.ScreenReader
import start.ScreenReader.settle
import start.TestAppApplication

/** The home shell's jobs, each run by the member who signs in from the launcher, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = TestAppApplication::class)
@ConscryptMode(ConscryptMode.Mode.OFF) // the JVM's own TLS talks to the sign-in provider
class HomeJobsTest : BackendJobsTest() {

    private fun home(): HomeActivity = AppDriver.signInAsMember().also { settle() }

    /**
     * The `!!` fails if no navigation graph has been set yet.
     */
    private fun HomeActivity.destination() = navController.currentDestination!!.id

    /** Taps the shown view [id]. */
    private fun HomeActivity.tap(id: Int) {
        val view = findViewById<View>(id)
        // A hidden view fails the test here instead of being clicked without effect.
        assertTrue(view.isShown)
        view.performClick()
        settle()
    }

    private fun HomeActivity.back() {
        onBackPressedDispatcher.onBackPressed()
        settle()
    }

    /**
     * Counts the backend's recorded actions of type ACTUALITE_AUTRE_DEMANDE. Tests compare counts
     * before and after, so earlier actions do not matter.
     */
    private fun otherRequestsReported() = backend.state().getAsJsonArray("actions").count { it.asJsonObject["type"].asString == "ACTUALITE_AUTRE_DEMANDE" }

    /** Opens [intent] on HomeActivity as the device does; a deep link with a new task starts home again. */
    private fun open(intent: Intent): HomeActivity {
        val first = Robolectric.buildActivity(HomeActivity::class.java, intent).setup().get()
        settle()
        // If the first activity finishes at once, the activity it started next is opened and cast
        // to HomeActivity.
        return if (first.isFinishing) AppDriver.open(AppDriver.nextStarted()).also { settle() } as HomeActivity else first
    }

    private fun link(uri: String) = open(Intent(ApplicationProvider.getApplicationContext(), HomeActivity::class.java).setData(Uri.parse(uri)))

    @Test
    fun dashboardGreetsTheMemberAndItsTilesOpenTheirScreens() {
        val home = home()
        assertEquals("Claire, que souhaitez-vous faire ?", home.findViewById<TextView>(R.id.homeTitle).text.toString())

        // The tile's inner button is clicked, not the tile itself.
        home.findViewById<View>(R.id.homeSend).findViewById<View>(R.id.homeCardButton).also { assertTrue(it.isShown) }.performClick()
        settle()

        assertEquals(R.id.envoiFragment, home.destination())
    }

    @Test
    fun otherRequestTileReportsTheJourney() {
        val home = home()
        val reported = otherRequestsReported()

        home.tap(R.id.homeAutre)

        assertEquals(R.id.demandeRedirectNotApplicableFragment, home.destination())
        // A single tap reports exactly one journey.
        assertEquals(reported + 1, otherRequestsReported())
    }

    @Test
    fun appointmentDashboardCardsOpenWhatTheyName() {
        val home = AppDriver.signInAsMember("100200304").also { settle() } // a member with the appointment habilitation
        assertTrue(ScreenReader.texts(home).contains("Claire"))
        // This member's counter shows one pending notification.
        assertEquals("1", home.findViewById<TextView>(R.id.homePddConter).text.toString())
        val reported = otherRequestsReported()

        listOf(
            "Envoyer un document" to R.id.envoiFragment,
            "Suivre mes remboursements" to R.id.suiviFragment,
            "Simuler un remboursement" to R.id.toolsFragment,
            "Autre demande" to R.id.demandeRedirectNotApplicableFragment,
        ).forEach { (card, screen) ->
            assertEquals(R.id.homeFragment, home.destination())
            // The card label also serves as the assertion message, so a failure names the card.
            ScreenReader.click(home, card)
            assertEquals(card, screen, home.destination())
            home.back()
        }
        // Across all four cards, only "Autre demande" reports a journey: one in total.
        assertEquals(reported + 1, otherRequestsReported())

        // The card is saved, then drawn with PdfRenderer, which Robolectric lacks: its screen is the furthest step.
        runCatching { ScreenReader.click(home, "Ma carte de tiers payant") }
        assertEquals(R.id.dalnoRioFragment, home.destination())
    }

    @Test
    fun rightsEndingNotificationIsCountedAndItsSheetOpensTheRightsJourney() {
        val home = home()
        assertEquals("1", home.findViewById<TextView>(R.id.homePddConter).text.toString())

        home.tap(R.id.homePddConter)
        val sheet = ScreenReader.texts(home)
        assertTrue(sheet.contains("Fin de droits"))
        // The sheet lists the rights-ending item but not a welcome item.
        assertFalse(sheet.contains("Bienvenue"))
        ScreenReader.click(home, "Fin de droits")

        assertEquals(R.id.pddFragment, home.destination())
    }

    @Test
    fun bottomNavigationOpensTabsAndTheBeneficiaryPicker() {
        val home = home()
        // item4 is the tools tab, item3 the send tab, and item5 opens the beneficiary sheet under
        // "bottom_sheet_tag".
        home.tap(R.id.item4)
        assertEquals(R.id.toolsFragment, home.destination())
        home.tap(R.id.item3)
        assertEquals(R.id.envoiFragment, home.destination())

        home.tap(R.id.item5)

        assertTrue(home.supportFragmentManager.findFragmentByTag("bottom_sheet_tag") is CompteBottomSheet)
        // The phone turns: the activity comes back from its saved state, and the picker still lists the member's beneficiaries.
        val saved = Bundle().also { InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(home, it) }
        val turned = Robolectric.buildActivity(HomeActivity::class.java, home.intent).setup(saved).get().also { settle() }
        val picker = (turned.supportFragmentManager.findFragmentByTag("bottom_sheet_tag") as CompteBottomSheet).requireView()
        // The picker's row count equals the number of beneficiaries in the backend's profile.
        assertEquals(backend.state().getAsJsonObject("profil").getAsJsonArray("beneficiaires").size(),
            picker.findViewById<RecyclerView>(R.id.compteSheetRv).adapter!!.itemCount)
    }

    @Test
    fun pushMessagesOpenTheScreensTheyName() {
        home()
        // `create()` builds the messaging service without going through a real delivery.
        val service = Robolectric.buildService(AppFirebaseMessagingService::class.java).create().get()
        listOf("PDD", "CARTE_TP").forEach { type ->
            service.onMessageReceived(RemoteMessage.Builder("member@fcm").setData(mapOf("title" to "Espace client",
                "body" to "Nouveau : $type", "type" to type, "site" to "MH", "idAssure" to "100200300")).build())
        }
        val context = ApplicationProvider.getApplicationContext<Context>()
        val tapped = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications
            .map { shadowOf(it.contentIntent).savedIntent }.associateBy { it.data!!.path }

        assertEquals(R.id.pddFragment, open(tapped.getValue("/pdd")).destination())
        // The card screen saves the member's card, then draws it with PdfRenderer, which Robolectric lacks: the saved card is the furthest step.
        runCatching { open(tapped.getValue("/carteTp/0")) }
        // The saved card file includes the member's name and rank line.
        assertTrue(java.io.File(context.filesDir, "carte-tp.pdf").readText().contains("(Claire Martin - rang 1)"))
    }

    @Test
    fun refusedMailValidationLinkShowsTheAppsError() {
        home()

        // The link of a mail whose token has expired.
        val home = link("app-mh-prod://espaceclient/validation?token=jeton-expire")

        // The expired token shows the generic error, with the loader hidden and home as the
        // destination.
        assertTrue(ScreenReader.texts(home).contains("Oups, une erreur est survenue"))
        assertFalse(home.findViewById<View>(R.id.mailLoader).isShown)
        assertEquals(R.id.homeFragment, home.destination())
        // No validated-mail entry reaches the backend state.
        assertFalse(backend.state().has("home_mailsValides"))
    }

    @Test
    fun teleconsultationExtraStartsTheVisioFlow() {
        home()

        // An intent extra rather than a deep link starts the teleconsultation flow.
        val home = open(Intent(ApplicationProvider.getApplicationContext(), HomeActivity::class.java).putExtra("trigger_visio", true))

        // Matched on the destination's display name, since the check only needs the word "visio".
        assertTrue(home.navController.currentDestination!!.displayName.contains("visio"))
    }

    @Test
    fun toolsTabOpensTheSimulatorAndTheSynthesis() {
        val home = home()
        home.tap(R.id.item4)
        home.tap(R.id.synthesisButton)
        assertEquals(R.id.synthesisFragment, home.destination())

        home.back()
        // Back returns to the tools tab, where the simulator button is shown.
        home.tap(R.id.simulerButton)

        assertEquals(R.id.zalrerenFragment, home.destination())
    }

    @Test
    fun spendingSynthesisTotalsTheCaresOfTheSemester() {
        val home = home()
        home.tap(R.id.item4)

        home.tap(R.id.synthesisButton)

        // The last complete semester with cares (January to June 2026): 32.50 + 30.00 of seeded cares.
        val shown = ScreenReader.texts(home)
        assertTrue(shown.toString(), shown.contains("Janv. à Juin"))
        // Matching on "62,5" accepts the total however the decimals are written. The whole screen
        // text is the failure message.
        assertTrue(shown.toString(), shown.any { it.contains("62,5") })
    }
}
