/*
 * Bridges AppAuth's callback-based discovery fetch into a coroutine: the fetched configuration, or
 * null, resumes the suspended caller, and the exception argument is dropped, so callers cannot see
 * why discovery failed.
 */
package auth

import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationServiceConfiguration
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class DiscoveryCallback(private val continuation: Continuation<AuthorizationServiceConfiguration?>) :
    AuthorizationServiceConfiguration.RetrieveConfigurationCallback {
    // A failed discovery resumes with null.
    override fun onFetchConfigurationCompleted(serviceConfiguration: AuthorizationServiceConfiguration?, ex: AuthorizationException?) {
        continuation.resume(serviceConfiguration)
    }
}
