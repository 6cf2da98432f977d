/*
 * Drives AuthSessionManager with AppAuth token responses built by hand. It checks what the manager
 * writes to TokenPreferences and MockStatusStore, which share one preferences file. fallback
 * reports a primary outcome only once a token is stored. The subject read from the ID token
 * decides whether mock mode is switched on.
 */
package app.auth.parsing

import android.content.Context
import android.net.Uri
import android.util.Base64
import androidx.test.core.app.ApplicationProvider
import app.auth.BiometricPreferenceStore
import app.auth.MockStatusStore
import app.auth.TokenPreferences
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.TokenRequest
import net.openid.appauth.TokenResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AuthSessionManagerTest {
    private val prefs = ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("session", Context.MODE_PRIVATE)
    private val tokens = TokenPreferences(prefs)
    private val mock = MockStatusStore(prefs)
    private val manager = AuthSessionManager(tokens, BiometricPreferenceStore(prefs), mock)

    /**
     * Builds a refresh-token grant response. Its ID token has three dot-separated parts, with a
     * middle part that is Base64url JSON holding only "sub".
     */
    private fun response(subject: String, accessToken: String? = "access"): TokenResponse {
        val config = AuthorizationServiceConfiguration(Uri.parse("https://ciam.test/auth"), Uri.parse("https://ciam.test/token"))
        // URL-safe, unpadded and unwrapped Base64 is the encoding of a JWT payload. The first and
        // last parts are left as single letters.
        val payload = Base64.encodeToString("{\"sub\":\"$subject\"}".toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)
        return TokenResponse.Builder(TokenRequest.Builder(config, "client").setGrantType("refresh_token").setRefreshToken("r").build())
            .setAccessToken(accessToken).setIdToken("h.$payload.s").setRefreshToken("refresh").setTokenType("Bearer")
            .setAccessTokenExpirationTime(42L).setScope("openid").build()
    }

    @Test
    fun aSessionExistsOnlyOnceTokensAreStored() {
        assertTrue(manager.fallback() is AuthOutcome.SecondaryOutcome)
        // A response without an access token gives the secondary outcome and stores nothing, so
        // fallback below stays secondary.
        assertTrue(manager.parse(response("123", accessToken = null)) is AuthOutcome.SecondaryOutcome)
        assertTrue(manager.fallback() is AuthOutcome.SecondaryOutcome)

        // The access token and the expiration time of 42 set in the builder are what ends up
        // stored.
        assertTrue(manager.parse(response("123")) is AuthOutcome.PrimaryOutcome)
        assertEquals("access" to 42L, tokens.storedToken!!.accessToken to tokens.storedToken!!.expiresIn)
        assertTrue(manager.fallback() is AuthOutcome.PrimaryOutcome)
        // A regular subject leaves mock mode off.
        assertEquals(false, mock.isValid)
    }

    @Test
    fun theDemoIdentifierTurnsTheMockModeOn() {
        // Subject 999999999 turns mock mode on.
        manager.parse(response("999999999"))
        assertTrue(mock.isValid)
        tokens.clearTokens()
        // The log-out's clearTokens ends the demo session as well.
        assertTrue(manager.fallback() is AuthOutcome.SecondaryOutcome)
    }
}
