/*
 * Fetches the OpenID provider configuration from the app's discovery URL and turns it into a
 * browser intent for an authorization-code login. fetchDiscovery suspends until DiscoveryCallback
 * resumes it with the configuration or null. A non-null result is then passed to
 * createAuthRequestIntent. That method builds the request from the CIAM client id, the fixed
 * redirect URI and the openid, profile and offline_access scopes. The one AuthorizationService,
 * created from the context at construction, produces the intent.
 */
package auth

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.documents.ApplicationConfiguration
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationService
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.ResponseTypeValues
import kotlin.coroutines.suspendCoroutine

class OpenIdDiscoveryClient(context: Context, val applicationConfiguration: ApplicationConfiguration) {
    val authorizationService: AuthorizationService = AuthorizationService(context)

    /**
     * suspendCoroutine keeps the caller suspended until the callback resumes it exactly once; a
     * second resume on the same continuation would throw IllegalStateException.
     */
    suspend fun fetchDiscovery(): AuthorizationServiceConfiguration? = suspendCoroutine { continuation ->
        AuthorizationServiceConfiguration.fetchFromUrl(
            Uri.parse(applicationConfiguration.discoveryUrl),
            DiscoveryCallback(continuation)
        )
    }

    /**
     * The browser intent of an authorization-code request for the app's CIAM client.
     */
    fun createAuthRequestIntent(serviceConfig: AuthorizationServiceConfiguration): Intent =
        authorizationService.getAuthorizationRequestIntent(
            AuthorizationRequest.Builder(
                serviceConfig,
                applicationConfiguration.ciamClientId,
                ResponseTypeValues.CODE,
                Uri.parse(REDIRECT_URI)
            ).setScope("openid profile offline_access").build()
        )

    companion object {
        // Every request built here carries this exact URI as its redirect target.
        const val REDIRECT_URI = "app-mh-prod://espaceclient/oauth2redirect"
    }
}
