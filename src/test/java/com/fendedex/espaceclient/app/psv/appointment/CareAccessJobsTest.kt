package com.fendedex.espaceclient.app.psv.appointment

import android.Manifest
import android.content.Intent
import android.os.Looper
import app.professional.ProfessionalDetailFragment
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.documents.Site
import app.psv.ui.KalixiaBottomSheetFragment
import com.fendedex.espaceclient.R
import com.fendedex.espaceclient.app.home.HomeActivity
import com.fendedex.espaceclient.app.home.home.HomeFragment
import com.fendedex.espaceclient.app.home.home.HomeFragment3
import com.fendedex.espaceclient.app.psv.appointment.result.ValvaTixActivity
import com.fendedex.espaceclient.app.psv.kalixia.KalixiaFragment
import com.fendedex.espaceclient.app.story.StoryActivity
import com.fendedex.espaceclient.data.dto.JsonCiamToken
import com.google.android.material.chip.Chip
import ixvirel.IxviRelSheetFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import start.AppDriver
import start.TestAppApplication
import stubs.AndroidKeyStoreStub

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = TestAppApplication::class)
class CareAccessJobsTest {

    companion object {
        // The demo member's data come from the app's own demo backend (MockApiService): no server.
        @BeforeClass
        @JvmStatic
        fun installKeyStore() = AndroidKeyStoreStub.install()
    }

    private fun home(): HomeActivity {
        AppDriver.signInAsDemoMember()
        // What the sign-in's code exchange stores, then the profile it fetches (the demo member may book care: PSV).
        AppDriver.component.tokenStorage.get().saveTokenWithRefresh(
            JsonCiamToken("id", "access", "refresh", "Bearer", System.currentTimeMillis() + 3_600_000, "openid"))
        runBlocking { AppDriver.component.profileRepository.get().fetchProfil(Site.MUTUELLE_SIANTE) }
        val home = AppDriver.startFromLauncher().first { it is HomeActivity } as HomeActivity
        settle()
        return home
    }

    private fun settle() = repeat(20) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }

    private fun sheet(home: HomeActivity): IxviRelSheetFragment {
        val content = home.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .first { it is HomeFragment }.childFragmentManager.fragments.first() as HomeFragment3
        val card = (content.requireView().findViewById<ViewGroup>(R.id.homeSchedule)).getChildAt(0)
        card.performClick(); settle()
        assertEquals(StoryActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
        card.performClick(); settle()
        return content.childFragmentManager.fragments.first { it is IxviRelSheetFragment } as IxviRelSheetFragment
    }

    @Test
    fun kalixiaInfoOpensPartnerSheetAndSsoRedirect() {
        val home = home()
        sheet(home).requireView().findViewById<View>(R.id.kalixiaButton).performClick(); settle()
        assertEquals(R.id.kalixiaFragment, home.navController.currentDestination?.id)
        val kalixia = home.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .first { it is KalixiaFragment } as KalixiaFragment

        home.findViewById<View>(R.id.kalixiaWarning).performClick(); settle()
        assertTrue(kalixia.childFragmentManager.findFragmentByTag("KalixiaBottomSheetTag") is KalixiaBottomSheetFragment)

        home.findViewById<View>(R.id.kalixiaNext).performClick(); settle()
        val redirect = shadowOf(home).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, redirect.action)
        assertEquals("kalixia", redirect.data!!.getQueryParameter("url"))
        assertEquals(R.id.homeFragment, home.navController.currentDestination?.id)
    }

    @Test
    fun kalixiaBackReturnsHome() {
        val home = home()
        sheet(home).requireView().findViewById<View>(R.id.kalixiaButton).performClick(); settle()

        home.findViewById<View>(R.id.kalixiaBack).performClick(); settle()

        assertEquals(R.id.homeFragment, home.navController.currentDestination?.id)
    }

    @Test
    fun teleconsultationOfCertifiedMemberOpensVisioUrl() {
        val home = home()
        sheet(home).requireView().findViewById<View>(R.id.visioButton).performClick(); settle()
        assertEquals(R.id.visioFinishFragment, home.navController.currentDestination?.id)

        home.findViewById<View>(R.id.visioFinishBt).performClick(); settle()

        val visio = shadowOf(home).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, visio.action)
        assertEquals(AppDriver.component.applicationConfiguration.get().visioUrl, visio.dataString)
        assertEquals(R.id.homeFragment, home.navController.currentDestination?.id)
    }

    private fun <T : View> find(root: View, type: Class<T>, text: String? = null): T? {
        if (type.isInstance(root) && (text == null || (root as? TextView)?.text?.toString() == text)) return type.cast(root)
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), type, text)?.let { return it }
        return null
    }

    private fun semClick(root: View, text: String): Boolean {
        fun walk(v: View): Boolean {
            if (v is ViewRootForTest) {
                fun node(n: SemanticsNode): Boolean {
                    val t = n.config.getOrNull(SemanticsProperties.Text)?.joinToString()
                    if (t == text) {
                        var m: SemanticsNode? = n
                        while (m != null) { m.config.getOrNull(SemanticsActions.OnClick)?.action?.let { it(); return true }; m = m.parent }
                    }
                    return n.children.any { node(it) }
                }
                if (node(v.semanticsOwner.unmergedRootSemanticsNode)) return true
            }
            if (v is ViewGroup) for (i in 0 until v.childCount) if (walk(v.getChildAt(i))) return true
            return false
        }
        return walk(root)
    }

    /** Books care from home: the PSV choice, the first most-searched speciality, then "around my home". */
    private fun searchAroundHome(): Intent {
        val home = home()
        shadowOf(home.application).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        sheet(home).requireView().findViewById<View>(R.id.psvButton).performClick(); settle()
        val appointment = Robolectric.buildActivity(AppointmentActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        settle()
        find(appointment.window.decorView, Chip::class.java)!!.performClick(); settle()
        assertTrue(semClick(appointment.window.decorView, "Autour de chez moi")); settle()
        return shadowOf(appointment).nextStartedActivity
    }

    @Test
    fun findProfessionalBySpecialityAroundHomeOpensResults() {
        val results = searchAroundHome()

        assertEquals(ValvaTixActivity::class.java.name, results.component!!.className)
        assertEquals("medecin generaliste", results.getStringExtra("speciality_name"))
        assertEquals("1", results.getStringExtra("speciality_key"))
        assertEquals("48.5860125", results.getStringExtra("latitude_key"))
        assertEquals("Route De La Baie, 35120 Hirel, France", results.getStringExtra("address_label"))
    }

    @Test
    fun resultsShowDemoProfessionalsAsListThenMap() {
        val results = Robolectric.buildActivity(ValvaTixActivity::class.java, searchAroundHome()).setup().get()
        repeat(5) { settle(); Thread.sleep(100) }

        assertEquals("medecin generaliste, Route De La Baie, 35120 Hirel, France", results.binding.searchText.text.toString())
        assertNotNull(find(results.binding.listTab, TextView::class.java, "Liste (50)"))
        assertNotNull(find(results.window.decorView, TextView::class.java, "Dr Luc DUPONT"))

        find(results.binding.cardTab, TextView::class.java, "Carte")!!.performClick(); settle()

        assertTrue(results.supportFragmentManager.findFragmentByTag("list_tag")!!.isHidden)
        assertFalse(results.supportFragmentManager.findFragmentByTag("map_tag")!!.isHidden)
    }

    @Test
    fun ophthalmologistShortcutFromKalixiaSearchesAroundHome() {
        val home = home()
        sheet(home).requireView().findViewById<View>(R.id.kalixiaButton).performClick(); settle()
        home.findViewById<View>(R.id.kalixiaWarning).performClick(); settle()
        val kalixia = home.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .first { it is KalixiaFragment } as KalixiaFragment
        (kalixia.childFragmentManager.findFragmentByTag("KalixiaBottomSheetTag") as KalixiaBottomSheetFragment)
            .requireView().findViewById<View>(R.id.kalixiaNext).performClick(); settle()

        val appointment = Robolectric.buildActivity(AppointmentActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        settle()
        assertTrue(semClick(appointment.window.decorView, "Autour de chez moi")); settle()

        val results = shadowOf(appointment).nextStartedActivity
        assertEquals("ophtalmologue", results.getStringExtra("speciality_key"))
        assertEquals("Ophtalmologue", results.getStringExtra("speciality_name"))
        assertEquals(R.id.homeFragment, home.navController.currentDestination?.id)
    }

    @Test
    fun professionalDetailOpensFromResults() {
        val results = Robolectric.buildActivity(ValvaTixActivity::class.java, searchAroundHome()).setup().get()
        repeat(5) { settle(); Thread.sleep(100) }
        var item: View = find(results.window.decorView, TextView::class.java, "Dr Luc DUPONT")!!
        while (!item.hasOnClickListeners()) item = item.parent as View

        item.performClick(); repeat(5) { settle(); Thread.sleep(100) }

        val list = results.supportFragmentManager.findFragmentByTag("list_tag")!!
        val detail = list.childFragmentManager.findFragmentByTag("detail") as ProfessionalDetailFragment
        assertNotNull(find(detail.requireView(), TextView::class.java, "Dr Luc DUPONT"))
        assertNotNull(find(detail.requireView(), TextView::class.java, "Sans dépassement d'honoraires"))
    }

    @Test
    fun teleconsultationProposedFromResultsReturnsHomeToVisio() {
        val results = Robolectric.buildActivity(ValvaTixActivity::class.java, searchAroundHome()).setup().get()
        settle()

        results.binding.refineButton.performClick(); settle()

        val visio = shadowOf(results).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, visio.component!!.className)
        assertTrue(visio.getBooleanExtra("trigger_visio", false))
        assertTrue(results.isFinishing)
    }
}
