package auth

import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationService
import net.openid.appauth.TokenResponse
import service.error.AuthenticationError
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Resumes the token exchange with the token response, or with AuthenticationError when the
 * request failed.
 */
class TokenCallback(private val continuation: Continuation<TokenResponse>) : AuthorizationService.TokenResponseCallback {
    override fun onTokenRequestCompleted(response: TokenResponse?, ex: AuthorizationException?) {
        if (response != null) continuation.resume(response) else continuation.resumeWithException(AuthenticationError)
    }
}
