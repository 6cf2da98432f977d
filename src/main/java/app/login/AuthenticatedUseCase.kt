/*
 * Finishes the redirect step of an OpenID login. The authorization response is read from the
 * returned intent, and its code is exchanged for tokens through the AppAuth authorization service.
 * The resulting TokenResponse is then handed to the parser, which turns it into an AuthOutcome.
 */
package app.login

import android.content.Context
import android.content.Intent

import app.auth.parsing.AuthOutcome
import app.auth.parsing.AuthResponseParser
import app.documents.ApplicationConfiguration
import auth.OpenIdDiscoveryClient
import auth.TokenCallback
import service.error.AuthenticationError

import kotlin.coroutines.suspendCoroutine

import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationResponse
import net.openid.appauth.TokenResponse

class AuthenticatedUseCase(
    context: Context,
    private val authenticationRepository: AuthResponseParser,
    applicationConfiguration: ApplicationConfiguration,
) {
    private val authService = OpenIdDiscoveryClient(
        context,
        applicationConfiguration
    )
    suspend operator fun invoke(intent: Intent): AuthOutcome {
        // An intent with no authorization response throws AuthenticationError before any network
        // call is made.
        val authorizationResponse = AuthorizationResponse.fromIntent(intent) ?: throw AuthenticationError
        // Fails on a malformed exception extra; the parsed value itself is not used
        AuthorizationException.fromIntent(intent)

        // suspendCoroutine wraps the callback-based token request, and the coroutine stays
        // suspended until TokenCallback resumes the continuation.
        val tokenResponse = suspendCoroutine<TokenResponse> { continuation ->
            val tokenRequest = authorizationResponse.createTokenExchangeRequest()

            authService.authorizationService.performTokenRequest(tokenRequest, TokenCallback(continuation))
        }

        return authenticationRepository.parse(tokenResponse)
    }
}
