/*
 * Checks the URL that BaseSsoRedirectionViewModel builds to open a portal page with an SSO token.
 * ClientApiProxy answers the SSO call with "sso-123" and records its request, and TokenPreferences
 * holds the saved session. The universe comes from the SP_UNIVERSE_SITE_KEY preference that each
 * test sets. redirect() asks for a target and drains the main looper so the posted result is
 * visible. It then reads the tokenized URL from a Success result.
 */
package app.sso

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.auth.TokenPreferences
import app.auth.parsing.AuthFetcher
import app.documents.DemandeTarget
import app.mock.ClientApiProxy
import app.ui.ApiConfig
import app.universe.UniverseRepositoryImpl
import cache.CacheManager
import com.fendedex.espaceclient.data.dto.JsonAuthenticationSsoRequest
import com.fendedex.espaceclient.data.dto.JsonAuthenticationSsoToken
import com.fendedex.espaceclient.data.dto.JsonCiamToken
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class BaseSsoRedirectionViewModelTest {
    private val prefs = ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("sso", Context.MODE_PRIVATE)
    private val proxy = ClientApiProxy(mapOf("getResultWithLog" to JsonAuthenticationSsoToken("sso-123")))
    private val tokens = TokenPreferences(prefs)
    private val viewModel = object : BaseSsoRedirectionViewModel(
        Dispatchers.Unconfined,
        AuthFetcher(proxy.factory(prefs), tokens),
        UniverseRepositoryImpl(proxy.factory(prefs), prefs, object : CacheManager {
            // Any cache read fails at once, so the test would break if the universe lookup went
            // through a cache.
            override fun getCache(name: String) = error("no cache")
            override fun clear(name: String?) = Unit
        }, Dispatchers.Unconfined),
        ApiConfig("https://portail.example.test/"),
    ) {}

    private fun redirect(target: DemandeTarget): String? {
        viewModel.getTokenizedUrl(target)
        // Runs the tasks queued on the main looper, where the result is delivered, before the
        // result is read.
        ShadowLooper.idleMainLooper()
        // Gives null when no result was posted, while a non-Success result would fail the cast.
        return (viewModel.result.value as BaseSsoRedirectionViewModel.SsoRedirectionResult.Success?)?.tokenizedUrl?.toString()
    }

    @Test
    fun buildsThePortalUrlWithTheSsoTokenAndTheChosenUniverse() {
        prefs.edit().putString("SP_UNIVERSE_SITE_KEY", "IPSEC").apply()
        tokens.saveTokenWithRefresh(JsonCiamToken("id", "access", "refresh", "Bearer", 3600L, "openid"))

        assertEquals(
            "https://portail.example.test/#/redirection/mobile?url=documents-utiles-et-demarches-en-ligne&jetonSsoMobile=sso-123&univers=IPSEC",
            redirect(DemandeTarget.DEMARCHE)
        )
        // The request is built from the saved token, with the expiry sent as the string "3600".
        assertEquals(JsonAuthenticationSsoRequest("access", "refresh", "id", "Bearer", "3600", "openid"), proxy.calls["getResultWithLog"]!![0])
        // The quote page opens as an external page.
        assertEquals(true, redirect(DemandeTarget.DEVIS_OPTIQUE)!!.endsWith("&univers=IPSEC&external=true"))
    }

    @Test
    fun givesNoUrlWithoutASession() {
        prefs.edit().putString("SP_UNIVERSE_SITE_KEY", "IPSEC").apply()
        // runCatching absorbs the failure caused by the missing session, and the result must stay
        // unset.
        runCatching { redirect(DemandeTarget.DEMARCHE) }
        assertNull(viewModel.result.value)
    }
}
