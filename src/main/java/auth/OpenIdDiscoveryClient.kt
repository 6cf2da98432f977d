package auth

import android.content.Context
import android.net.Uri
import app.documents.ApplicationConfiguration
import net.openid.appauth.AuthorizationService
import net.openid.appauth.e
import kotlin.coroutines.suspendCoroutine

class OpenIdDiscoveryClient(context: Context, private val applicationConfiguration: ApplicationConfiguration) {
    private val authorizationService: AuthorizationService = AuthorizationService(context)

    /**
     * Suspends until DiscoveryCallback resumes the continuation, so the caller gets the discovery
     * result or null. The URL comes from applicationConfiguration.
     */
    suspend fun fetchDiscovery(): AuthorizationServiceDiscovery? = suspendCoroutine { continuation ->
        e.a_2(
            Uri.parse(applicationConfiguration.discoveryUrl),
            DiscoveryCallback(continuation)
        ).execute()
    }
}
