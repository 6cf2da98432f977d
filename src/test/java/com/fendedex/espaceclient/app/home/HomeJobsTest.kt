package com.fendedex.espaceclient.app.home

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import bottomsheet.CompteBottomSheet
import com.fendedex.espaceclient.R
import com.fendedex.espaceclient.app.service.AppFirebaseMessagingService
import com.fendedex.espaceclient.app.synthesis.SynthesisFragment
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import start.AppDriver
import start.TestAppApplication
import java.time.Duration

/** The home shell's jobs, each run from the launcher as the returning demo member. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = TestAppApplication::class)
class HomeJobsTest {

    private fun home(): HomeActivity {
        AppDriver.signInAsDemoMember()
        val home = AppDriver.startFromLauncher().first { it is HomeActivity } as HomeActivity
        settle()
        return home
    }

    private fun settle() = repeat(20) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(20)
    }

    private fun HomeActivity.destination() = navController.currentDestination!!.id

    private fun HomeActivity.tab(id: Int) {
        findViewById<View>(id).performClick()
        settle()
    }

    private fun HomeActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun dashboardGreetsTheMemberAndItsTilesOpenTheirScreens() {
        val home = home()
        assertEquals("Marie, que souhaitez-vous faire ?", home.text(R.id.homeTitle))

        home.findViewById<View>(R.id.homeSuivi).findViewById<View>(R.id.homeCardButton).performClick()
        settle()

        assertEquals(R.id.suiviFragment, home.destination())
    }

    @Test
    fun rightsEndingNotificationShowsItsCountAndSheet() {
        val home = home()
        val counter = home.findViewById<TextView>(R.id.homePddConter)
        assertEquals(View.VISIBLE, counter.visibility)
        assertEquals("1", counter.text.toString())

        counter.performClick()
        settle()

        val homeFragment = home.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.first()
        val sheets = homeFragment.childFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
        assertNotNull(sheets.find { it.tag == "Pdd_Notification" })
    }

    @Test
    fun bottomNavigationOpensTabsAndTheBeneficiaryPicker() {
        val home = home()
        home.tab(R.id.item4)
        assertEquals(R.id.toolsFragment, home.destination())
        home.tab(R.id.item2)
        assertEquals(R.id.suiviFragment, home.destination())

        home.tab(R.id.item5)

        assertTrue(home.supportFragmentManager.findFragmentByTag("bottom_sheet_tag") is CompteBottomSheet)
    }

    @Test
    fun pushMessageBecomesADeepLinkedNotification() {
        home()
        val service = Robolectric.buildService(AppFirebaseMessagingService::class.java).create().get()
        val message = RemoteMessage.Builder("demo@fcm").setData(mapOf("title" to "Remboursement", "body" to "Un remboursement est arrivé",
            "type" to "REMBOURSEMENT", "site" to "MH", "idAssure" to "999999999", "noDossier" to "D2026001", "dateRemboursement" to "2026-11-14")).build()

        service.onMessageReceived(message)

        val manager = ApplicationProvider.getApplicationContext<Context>().getSystemService(NotificationManager::class.java)
        val notification = shadowOf(manager).allNotifications.single()
        val opened = shadowOf(notification.contentIntent).savedIntent
        assertEquals(HomeActivity::class.java.name, opened.component!!.className)
        assertEquals(Uri.parse("app-mh-prod://espaceclient/remboursement/D2026001/2026-11-14/true"), opened.data)
    }

    @Test
    fun mailValidationLinkValidatesAndOpensTheDetails() {
        home()
        val link = Intent(ApplicationProvider.getApplicationContext(), HomeActivity::class.java)
            .setData(Uri.parse("app-mh-prod://espaceclient/validation?token=jeton-demo"))

        val home = Robolectric.buildActivity(HomeActivity::class.java, link).setup().get()
        settle()

        assertEquals(R.id.compteInformationsFragment, home.destination())
    }

    @Test
    fun teleconsultationExtraStartsTheVisioFlow() {
        home()
        val intent = Intent(ApplicationProvider.getApplicationContext(), HomeActivity::class.java).putExtra("trigger_visio", true)

        val home = Robolectric.buildActivity(HomeActivity::class.java, intent).setup().get()
        settle()

        assertTrue(home.navController.currentDestination!!.displayName.contains("visio"))
    }

    @Test
    fun toolsTabOpensTheSimulatorAndTheSynthesis() {
        val home = home()
        home.tab(R.id.item4)
        home.findViewById<View>(R.id.synthesisButton).performClick()
        settle()
        assertEquals(R.id.synthesisFragment, home.destination())

        home.navController.popBackStack()
        settle()
        home.findViewById<View>(R.id.simulerButton).performClick()

        assertEquals(R.id.zalrerenFragment, home.destination())
    }

    @Test
    fun spendingSynthesisShowsTheSemesterSpending() {
        val home = home()
        home.tab(R.id.item4)
        home.findViewById<View>(R.id.synthesisButton).performClick()
        settle()

        val synthesis = home.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.first() as SynthesisFragment
        assertEquals("Juil. à Déc.", synthesis.binding!!.headerText.text.toString())
        assertTrue(synthesis.binding!!.totalText.text.toString(), synthesis.binding!!.totalText.text.contains("42,4"))
    }

    @Test
    fun homeTileReportsTheUserJourney() {
        val home = home()
        home.findViewById<View>(R.id.homeAutre).performClick()
        settle()

        assertEquals(R.id.demandeRedirectNotApplicableFragment, home.destination())
    }
}
