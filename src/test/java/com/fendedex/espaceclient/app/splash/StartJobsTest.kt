package com.fendedex.espaceclient.app.splash

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.login.handler.ReauthBottomSheet
import com.fendedex.espaceclient.AppApplication
import com.fendedex.espaceclient.R
import com.fendedex.espaceclient.app.cgu.CguActivity
import com.fendedex.espaceclient.app.consents.ConsentsActivity
import com.fendedex.espaceclient.app.home.HomeActivity
import com.fendedex.espaceclient.app.onboarding.OnboardingScopeApplicationActivity
import com.fendedex.espaceclient.app.onboarding.OnboardingWelcomeActivity
import com.tagcommander.lib.privacy.TCPrivacyAPI
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import stubs.BackendStub
import java.net.URI
import java.nio.file.Path
import java.time.Duration

/** The jobs of start-up, onboarding, consent, terms and login, run from the launcher. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = TestAppApplication::class)
class StartJobsTest {

    companion object {
        private lateinit var backend: BackendStub

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            AndroidKeyStoreStub.install()
            backend = BackendStub.start(URI(config.AppConfigHolder.configuration.baseUrl).port, Path.of("stubs/server/seed.json"))
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() = backend.stop()
    }

    private val app get() = ApplicationProvider.getApplicationContext<AppApplication>()

    /** Lets the app's background work and main-thread posts run; returns the activities it started. */
    private fun settle(until: () -> Boolean = { false }): List<Intent> {
        val started = mutableListOf<Intent>()
        repeat(40) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(25)
            generateSequence { shadowOf(app).nextStartedActivity }.toCollection(started)
            if (started.isNotEmpty() || until()) return started.reversed()
        }
        return started.reversed()
    }

    @Test
    fun firstRunOnboardingLeadsThroughScopesToLogin() {
        val welcome = AppDriver.startFromLauncher(2)[1] as OnboardingWelcomeActivity

        welcome.findViewById<View>(R.id.welcomeContinueButton).performClick()
        val next = settle().single()
        assertEquals(OnboardingScopeApplicationActivity::class.java.name, next.component!!.className)

        val scope = Robolectric.buildActivity(OnboardingScopeApplicationActivity::class.java, next).setup().get()
        scope.findViewById<View>(R.id.scopeAppContinueButton).performClick()
        settle { scope.supportFragmentManager.findFragmentByTag("TAG_REAUTHENT_BOTTOM_SHEET") != null }
        assertTrue(scope.supportFragmentManager.findFragmentByTag("TAG_REAUTHENT_BOTTOM_SHEET") is ReauthBottomSheet)
    }

    @Test
    fun cookieBannerAcceptAllRecordsConsentAndCloses() {
        val consents = AppDriver.startFromLauncher(3)[2] as ConsentsActivity

        consents.findViewById<View>(R.id.acceptConsentsButton).performClick()

        assertTrue(consents.isFinishing)
        assertTrue(TCPrivacyAPI.isConsentAlreadyGiven(app))
    }

    @Test
    fun acceptingTermsStoresAcceptanceAndOpensHome() {
        AppDriver.signInAsDemoMember()
        AppDriver.component.secretPreferences.get().edit().putBoolean("ACCEPT_CGU", true).commit()
        val cgu = AppDriver.startFromLauncher(2)[1] as CguActivity

        cgu.findViewById<View>(R.id.acceptCguButton).performClick()
        val next = settle()

        assertEquals(HomeActivity::class.java.name, next.first().component!!.className)
        assertFalse(AppDriver.component.secretPreferences.get().getBoolean("ACCEPT_CGU", true))
        assertTrue(cgu.isFinishing)
    }

}
