package com.fendedex.espaceclient.app.psv.appointment

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import app.documents.Site
import app.psv.ui.KalixiaBottomSheetFragment
import com.fendedex.espaceclient.R
import com.fendedex.espaceclient.app.home.HomeActivity
import com.fendedex.espaceclient.app.home.home.HomeFragment
import com.fendedex.espaceclient.app.home.home.HomeFragment3
import com.fendedex.espaceclient.app.psv.kalixia.KalixiaFragment
import com.fendedex.espaceclient.app.story.StoryActivity
import com.fendedex.espaceclient.data.dto.JsonCiamToken
import ixvirel.IxviRelSheetFragment
import java.nio.file.Path
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import start.AppDriver
import start.TestAppApplication
import stubs.AndroidKeyStoreStub
import stubs.BackendStub

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = TestAppApplication::class)
class CareAccessJobsTest {

    companion object {
        private lateinit var backend: BackendStub

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            AndroidKeyStoreStub.install()
            backend = BackendStub.start(8089, Path.of("stubs/server/seed.json"))
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() = backend.stop()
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
}
