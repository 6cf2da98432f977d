package com.fendedex.espaceclient.app.splash

import android.app.Activity
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.ResolveInfo
import android.content.pm.Signature
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.login.handler.ReauthBottomSheet
import base.BaseActivity
import com.fendedex.espaceclient.AppApplication
import com.fendedex.espaceclient.R
import com.fendedex.espaceclient.app.cgu.CguActivity
import com.fendedex.espaceclient.app.consents.ConsentsActivity
import com.fendedex.espaceclient.app.home.HomeActivity
import com.fendedex.espaceclient.app.onboarding.OnboardingScopeApplicationActivity
import com.fendedex.espaceclient.app.onboarding.OnboardingWelcomeActivity
import com.tagcommander.lib.privacy.TCPrivacyAPI
import net.openid.appauth.AuthorizationManagementActivity
import com.fendedex.espaceclient.app.story.StoryActivity
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.AfterClass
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
import org.robolectric.annotation.ConscryptMode
import org.robolectric.annotation.GraphicsMode
import start.AppDriver
import start.ScreenReader
import start.TestAppApplication
import stubs.AndroidKeyStoreStub
import stubs.BackendStub
import java.net.HttpURLConnection
import java.net.URI
import java.net.URL
import java.nio.file.Path
import java.time.Duration

/** The jobs of start-up, onboarding, consent, terms and login, run from the launcher. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = TestAppApplication::class)
@ConscryptMode(ConscryptMode.Mode.OFF) // the JVM's own TLS talks to the sign-in provider
class StartJobsTest {

    companion object {
        private lateinit var backend: BackendStub

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend = AppDriver.startBackend()
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() = backend.stop()
    }

    private val app get() = ApplicationProvider.getApplicationContext<AppApplication>()

    /** Lets the app's background work and main-thread posts run; returns the activities it started. */
    private fun settle(tries: Int = 40, until: () -> Boolean = { false }): List<Intent> {
        val started = mutableListOf<Intent>()
        repeat(tries) {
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

    @Test
    fun memberSignsInFromTheLauncherAndReachesHome() {
        val home = AppDriver.signInAsMember()
        ScreenReader.settle()

        assertTrue(ScreenReader.texts(home).any { it.contains("Claire") })
        assertNotNull(AppDriver.component.tokenStorage.get().storedToken)
        assertEquals(1, backend.state().getAsJsonArray("refreshTokens").size())
    }

    /** Sets a value on the Remote Config side (the stand-in's fetched values) and activates it, as a real-time update does. */
    private fun remoteConfig(key: String, value: String) {
        val config = FirebaseRemoteConfig.getInstance()
        val fetched = FirebaseRemoteConfig::class.java.getDeclaredField("fetched").apply { isAccessible = true }
        @Suppress("UNCHECKED_CAST")
        fetched.set(config, (fetched.get(config) as Map<String, String>) + (key to value))
        config.activate()
    }

    @Test
    fun maintenanceSwitchShowsMaintenanceScreenAndBackQuits() {
        remoteConfig("all_maintenance_activated", "true")

        val maintenance = AppDriver.startFromLauncher(2)[1] as MaintenanceActivity
        maintenance.onBackPressedDispatcher.onBackPressed()

        assertTrue(maintenance.isFinishing)
        remoteConfig("all_maintenance_activated", "false")
    }

    @Test
    fun doubleAuthenticationShowsTheF2aStoryBeforeLogin() {
        remoteConfig("double_authentication_enabled", "true")
        AppDriver.signInAsDemoMember()
        val home = AppDriver.startFromLauncher(2)[1] as BaseActivity

        home.launchLoginBottomSheet()
        val story = settle().single()
        remoteConfig("double_authentication_enabled", "false")

        assertEquals(StoryActivity::class.java.name, story.component!!.className)
        assertEquals("STORY_F2A", story.getStringExtra("story_type"))
        Robolectric.buildActivity(StoryActivity::class.java, story).setup()
    }
}
