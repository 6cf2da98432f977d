/*
 * Checks the preference stores against a real SharedPreferences file under Robolectric.
 * TokenPreferences is checked for the stored token, the session-expired flag and the two-factor
 * tutorial flag. OnboardingPreferences is checked for the onboarding flag, and
 * BiometricPreferenceStore for the biometric reminder delay and the activation flag. Each test
 * creates its stores on the same file and then checks state after each call, in order.
 */
package app.auth

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.fendedex.espaceclient.data.dto.JsonCiamToken
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TokenPreferencesTest {
    private val prefs = ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("t", Context.MODE_PRIVATE)
    /**
     * Expires in 3600 seconds. The expected EncryptedToken below lists the scope before the
     * expiry, unlike this constructor.
     */
    private val token = JsonCiamToken("id", "access", "refresh", "Bearer", 3600L, "openid")

    @Test
    fun savesAndClearsTokensWithTheSessionFlag() {
        val store = TokenPreferences(prefs)
        assertNull(store.storedToken)
        assertTrue(store.sessionHasExpired)

        // After saving with the refresh token, the flag is cleared by clearSessionExpired. The
        // next saveToken turns it back on, as the assertion below it shows.
        store.saveTokenWithRefresh(token)
        assertEquals(EncryptedToken("id", "access", "refresh", "Bearer", "openid", 3600L), store.storedToken)
        store.clearSessionExpired()
        assertFalse(store.sessionHasExpired)

        // saveToken keeps the refresh token already stored.
        store.saveToken(token.copy(accessToken = "access2", refreshToken = "other"))
        assertEquals("refresh", store.storedToken!!.refreshToken)
        assertTrue(store.sessionHasExpired)

        store.clearRefreshToken()
        assertNull(store.storedToken!!.refreshToken)
        store.clearTokens()
        assertNull(store.storedToken)
    }

    @Test
    fun f2aTutorialIsPendingUntilMarkedDone() {
        val store = TokenPreferences(prefs)
        // A fresh store reports the tutorial as still to show.
        assertTrue(store.f2aTutorialStatus)
        store.markF2aTutorialDone()
        assertFalse(store.f2aTutorialStatus)
    }

    @Test
    fun onboardingAndBiometricFlags() {
        val onboarding = OnboardingPreferences(prefs)
        assertFalse(onboarding.isEnabled)
        onboarding.markOnBoardingDone()
        assertTrue(onboarding.isEnabled)

        val biometric = BiometricPreferenceStore(prefs)
        assertFalse(biometric.isBiometricStoryDue)
        biometric.startBiometricStoryDelay()
        // Shown just now: not due again before about a month.
        assertFalse(biometric.isBiometricStoryDue)
        // Moves the delay's start back by 2,700,000,000 ms, about 31 days, which makes the
        // reminder due again.
        prefs.edit().putLong("DISPLAY_BIOMETRIC_TUTO", System.currentTimeMillis() - 2_700_000_000L).apply()
        assertTrue(biometric.isBiometricStoryDue)
        biometric.markBiometricStoryShown()
        assertFalse(biometric.isBiometricStoryDue)
        biometric.setBiometricActivated(true)
        assertTrue(biometric.isBiometricActivated)
    }
}
