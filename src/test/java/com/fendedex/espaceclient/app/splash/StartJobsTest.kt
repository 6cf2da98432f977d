/*
 * Runs whole user journeys under Robolectric against the test backend inherited from
 * BackendJobsTest. The journeys cover launching, consents and terms, sign-in by member identifier,
 * universe choice, session expiry, log-out, biometric sign-in and remote-config switches.
 * AppDriver starts the app and follows the activities it starts, and ScreenReader reads and clicks
 * visible texts. The backend state is read back as JSON to check what the app sent. Tests that
 * change Remote Config values do so through reflection and set them back before ending; the
 * private helpers find login sheets in nested fragments and walk the account menu to log out.
 */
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
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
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
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowBiometricPrompt
import org.robolectric.annotation.ConscryptMode
import org.robolectric.annotation.GraphicsMode
import android.provider.Settings
import app.documents.Site
import com.fendedex.espaceclient.app.service.AppFirebaseMessagingService
import start.AppDriver
import start.BackendJobsTest
import start.AppStartTest
import start.ScreenReader
import start.TestAppApplication
import stubs.AndroidKeyStoreStub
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
class StartJobsTest : BackendJobsTest() {

    /**
     * A getter rather than a stored value, so each use fetches the application of the current test
     * run.
     */
    private val app get() = ApplicationProvider.getApplicationContext<AppApplication>()

    @Test
    fun cookieBannerAcceptAllRecordsConsentAndCloses() {
        // startFromLauncher(3) follows three started activities, and on a fresh install the third
        // is the consent screen.
        val consents = AppDriver.startFromLauncher(3)[2] as ConsentsActivity

        consents.findViewById<View>(R.id.acceptConsentsButton).performClick()

        assertTrue(consents.isFinishing)
        // Consent is checked in the privacy library's own storage, not in the app's preferences.
        assertTrue(TCPrivacyAPI.isConsentAlreadyGiven(app))
    }

    @Test
    fun memberSignsInFromTheLauncherAndReachesHome() {
        // A push token is delivered before sign-in so the test can check that it reaches the
        // backend together with the device id.
        Robolectric.setupService(AppFirebaseMessagingService::class.java).onNewToken("push-token-1")

        val home = AppDriver.signInAsMember()
        ScreenReader.settle()

        assertTrue(ScreenReader.texts(home).any { it.contains("Claire") })
        // The default is true, so this passes only if the key is stored and set to false.
        assertFalse(AppDriver.component.secretPreferences.get().getBoolean("ACCEPT_CGU", true))
        val state = backend.state()
        // The terms acceptance is the first consent the backend recorded.
        assertEquals("PPAW0.CGU", state.getAsJsonArray("consentements")[0].asJsonObject["code"].asString)
        val device = state.getAsJsonArray("jetonsNotification").single().asJsonObject
        assertEquals("push-token-1", device["jeton"].asString)
        // The device id sent with the token is the emulated device's Settings.Secure ANDROID_ID.
        assertEquals(Settings.Secure.getString(app.contentResolver, Settings.Secure.ANDROID_ID), device["idDevice"].asString)
    }

    @Test
    fun cancelledSignInLeavesTheContinueButtonUsable() {
        val (scope, signIn) = AppDriver.openSignIn()
        val button = scope.findViewById<View>(R.id.scopeAppContinueButton)
        // The button is disabled while sign-in is in progress.
        assertFalse(button.isEnabled)

        // Returning RESULT_CANCELED to the scope screen plays the user leaving the sign-in page.
        shadowOf(scope).receiveResult(signIn, Activity.RESULT_CANCELED, null)
        ScreenReader.settle()

        assertTrue(button.isEnabled)
    }

    @Test
    fun termsScreenShowsTheTermsText() {
        AppDriver.signIn("100200300")
        val cgu = AppDriver.open(AppDriver.nextStarted(300))

        ScreenReader.click(cgu, app.getString(R.string.cgu_title))

        assertTrue(ScreenReader.texts(cgu).any { it.contains("1. Objet") })
    }

    @Test
    fun expiredSessionAsksTheMemberToSignInAgain() {
        AppDriver.signInAsMember().finish()
        backend.stop()
        backend = AppDriver.startBackend() // a new provider: the stored session is no longer known

        // The second started activity is the home screen, which finds the stored session refused.
        val home = AppDriver.startFromLauncher(2)[1] as BaseActivity
        ScreenReader.settle()

        // single() also asserts that exactly one login sheet is shown.
        assertTrue(loginSheets(home.supportFragmentManager).single().isAdded)
    }

    /** The login sheets a screen shows, at any depth of its fragments. */
    private fun loginSheets(manager: FragmentManager): List<Fragment> =
        manager.fragments.flatMap { loginSheets(it.childFragmentManager) + it }.filterIsInstance<ReauthBottomSheet>()

    @Test
    fun demoIdentifierShowsTheDemoDataUntilLogOut() {
        // This identifier signs in with demo data instead of a member's own.
        val home = AppDriver.signInAsMember("999999999")
        ScreenReader.settle()
        assertTrue(ScreenReader.texts(home).any { it.contains("Marie") })

        logOut(home)
        // After log-out the start chain runs again, and its second activity must again ask for a
        // login.
        val again = AppStartTest.follow(AppDriver.nextStarted(), 2)[1] as BaseActivity
        ScreenReader.settle()

        // The stored user identifier is no longer valid once the member has logged out.
        assertFalse(AppDriver.component.userIdentifierRepository.get().isValid())
        assertTrue(loginSheets(again.supportFragmentManager).single().isAdded)
    }

    /** Account tab, the member's own account, settings, "Se déconnecter". */
    private fun logOut(home: HomeActivity) {
        AppDriver.tap(home, R.id.item5) // the account tab asks whose account: the member's own, first
        // The account picker is a dialog fragment added with this tag; its view is searched for
        // account rows.
        val picker = (home.supportFragmentManager.findFragmentByTag("bottom_sheet_tag") as DialogFragment).requireView()
        // rows descends through view groups and takes only the first child of each RecyclerView,
        // so the first row found is the first entry of the first list.
        fun rows(view: View): List<View> = (view as? RecyclerView)?.let { listOf(it.getChildAt(0)) }
            ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { rows(g.getChildAt(it)) } } ?: emptyList()
        rows(picker).first().performClick()
        // Each step waits until its target view is shown before tapping, because each item appears
        // only after the previous tap.
        for (id in listOf(R.id.compteSettings, R.id.settingsDisconnect)) {
            AppDriver.settle(50) { home.findViewById<View>(id)?.isShown == true }
            AppDriver.tap(home, id)
        }
    }

    @Test
    fun biometricStoryAMonthAfterTheFirstSignInSwitchesOnFingerprintSignIn() {
        // The shadow biometric manager reports that the device can authenticate, so the biometric
        // offers can appear.
        Shadow.extract<ShadowBiometricManager>(app.getSystemService(android.hardware.biometrics.BiometricManager::class.java)).setCanAuthenticate(true)
        val home = AppDriver.signInAsMember()
        // Right after the first sign-in the story is not yet due.
        assertFalse(AppDriver.component.userDataStore.get().isBiometricStoryDue())
        val preferences = AppDriver.component.secretPreferences.get() // a month goes by
        val signedIn = preferences.getLong("DISPLAY_BIOMETRIC_TUTO", 0L)
        // Moving the stored time 31 days back subtracts 2,678,400,000 ms, which makes the story
        // due; commit writes at once so the next read sees it.
        preferences.edit().putLong("DISPLAY_BIOMETRIC_TUTO", signedIn - Duration.ofDays(31).toMillis()).commit()

        logOut(home)
        val story = AppDriver.nextStarted()
        assertEquals("STORY_BIOMETRIE", story.getStringExtra("story_type"))
        // Returning RESULT_OK from the story plays the member tapping activate, which opens a
        // biometric prompt that the shadow then accepts.
        shadowOf(home).receiveResult(story, Activity.RESULT_OK, Intent()) // "Activer"
        AppDriver.settle(5)
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        AppDriver.settle(5)

        assertTrue(AppDriver.component.userDataStore.get().isBiometricActivated())
        assertFalse(AppDriver.component.userDataStore.get().isBiometricStoryDue()) // shown once
    }

    @Test
    fun fingerprintTurnedOnAtTheWebScopeSignsTheMemberInAgainWhenTheSessionEnds() {
        Shadow.extract<ShadowBiometricManager>(app.getSystemService(android.hardware.biometrics.BiometricManager::class.java)).setCanAuthenticate(true)
        // Signing in at the web scope offers fingerprint activation on that screen, and the test
        // waits for its button text.
        val web = AppDriver.signIn("100200300", webScope = true)
        val activate = app.getString(R.string.biometric_activation_activate)
        AppDriver.settle(200) { activate in ScreenReader.texts(web) }
        ScreenReader.click(web, activate)
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        AppDriver.tap(AppDriver.open(AppDriver.nextStarted()), R.id.acceptCguButton) // then the terms
        // The home screen is built and finished only to complete the login chain before the
        // session is captured.
        Robolectric.buildActivity(HomeActivity::class.java, AppDriver.nextStarted(200)).setup().get().finish()
        // The token saved by that login, compared later to prove renewal.
        val session = AppDriver.component.tokenStorage.get().storedToken!!
        // Expiring access tokens on the backend makes the next launch treat the session as ended.
        backend.expireAccessTokens()
        ShadowBiometricPrompt.reset()

        val home = AppDriver.startFromLauncher(2)[1] as BaseActivity
        AppDriver.settle(100) { loginSheets(home.supportFragmentManager).isNotEmpty() }
        AppDriver.settle(10) // the sheet asks for the fingerprint at once
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        // Waits until the stored access token differs from the captured one, which shows the
        // renewal has completed.
        AppDriver.settle(100) { AppDriver.component.tokenStorage.get().storedToken?.accessToken != session.accessToken }

        val renewed = AppDriver.component.tokenStorage.get().storedToken!!
        assertTrue(renewed.accessToken != session.accessToken)
        // The new refresh token must be one the backend itself issued.
        assertTrue(backend.state().getAsJsonArray("refreshTokens").map { it.asString }.contains(renewed.refreshToken))
    }

    @Test
    fun memberWithTwoUniversesChoosesOne() {
        val scope = AppDriver.signIn("100200301")
        val choice = AppDriver.nextStarted(200)
        val screen = AppDriver.open(choice)
        // Filtering to the two universe labels checks that both are shown, in this order.
        assertEquals(listOf("MH", "IPSEC"), ScreenReader.texts(screen).filter { it == "MH" || it == "IPSEC" })

        ScreenReader.click(screen, "IPSEC")
        assertTrue(screen.isFinishing)
        // The choice screen's own result code is passed back to the scope screen, as the system
        // does when it finishes.
        shadowOf(scope).receiveResult(choice, shadowOf(screen).resultCode, null)

        assertEquals(CguActivity::class.java.name, AppDriver.nextStarted(300).component!!.className)
        // The chosen universe is kept in the session repository as the universe request.
        assertEquals(Site.IPSEC, AppDriver.component.sessionRepository.get().universeRequest)
    }

    @Test
    fun backOnTheUniverseChoiceDoesNotContinueTheLogin() {
        val scope = AppDriver.signIn("100200301")
        val choice = AppDriver.nextStarted(200)
        val screen = AppDriver.open(choice)

        (screen as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed()
        // Whatever result code back produced is delivered to the scope screen, as the system
        // would.
        shadowOf(scope).receiveResult(choice, shadowOf(screen).resultCode, null)

        // nextStarted fails when nothing starts within its wait, so a failure here means the login
        // went no further.
        assertTrue(runCatching { AppDriver.nextStarted(50) }.isFailure)
    }

    @Test
    fun blockedMemberIsToldTheAppIsNotForIt() {
        AppDriver.signIn("100200302")
        val screen = AppDriver.open(AppDriver.nextStarted(200))

        // For this identifier the next screen must show the blocked title.
        assertTrue(ScreenReader.texts(screen).contains(app.getString(R.string.login_not_eligible_blocked_title)))
    }

    @Test
    fun memberWhoseContractsHaveNotStartedIsToldTheyAreUnavailable() {
        AppDriver.signIn("100200303")
        val screen = AppDriver.open(AppDriver.nextStarted(200))

        // For this identifier the next screen must show the unavailable title.
        assertTrue(ScreenReader.texts(screen).contains(app.getString(R.string.login_not_eligible_unavailable_title)))
    }

    /** Sets a value on the Remote Config side (the stand-in's fetched values) and activates it, as a real-time update does. */
    private fun remoteConfig(key: String, value: String) {
        val config = FirebaseRemoteConfig.getInstance()
        // The fetched map is a private field, so it is read and replaced through reflection.
        val fetched = FirebaseRemoteConfig::class.java.getDeclaredField("fetched").apply { isAccessible = true }
        @Suppress("UNCHECKED_CAST")
        fetched.set(config, (fetched.get(config) as Map<String, String>) + (key to value))
        // Activating moves the fetched values into the active ones the app reads.
        config.activate()
    }

    @Test
    fun maintenanceSwitchShowsMaintenanceScreenAndBackQuits() {
        remoteConfig("all_maintenance_activated", "true")

        // With maintenance on, the second started activity is the maintenance screen.
        val maintenance = AppDriver.startFromLauncher(2)[1] as MaintenanceActivity
        maintenance.onBackPressedDispatcher.onBackPressed()

        assertTrue(maintenance.isFinishing)
        // The switch is turned off again so later tests start without maintenance.
        remoteConfig("all_maintenance_activated", "false")
    }

    @Test
    fun doubleAuthenticationStoryShowsOnceBeforeLogin() {
        remoteConfig("double_authentication_enabled", "true")
        val scope = AppDriver.openLoginSheet()
        val story = AppDriver.nextStarted()
        // With double authentication on, opening the login sheet first starts the story of type
        // STORY_F2A.
        assertEquals("STORY_F2A", story.getStringExtra("story_type"))

        // RESULT_OK from the story lets the login go on to the sign-in page.
        shadowOf(scope).receiveResult(story, Activity.RESULT_OK, Intent())
        val signIn = AppDriver.nextStarted(200)
        remoteConfig("double_authentication_enabled", "false")

        assertEquals(AuthorizationManagementActivity::class.java.name, signIn.component!!.className)
        // After the story has been shown, the tutorial status is stored as false, so it is not
        // offered again.
        assertFalse(AppDriver.component.tokenStorage.get().f2aTutorialStatus)
    }

}
