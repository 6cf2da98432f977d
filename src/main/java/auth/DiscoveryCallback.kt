package auth

import kotlin.coroutines.Continuation

/**
 * Holds the continuation of fetchDiscovery. A continuation may be resumed only once, and a second
 * resume throws IllegalStateException.
 */
class DiscoveryCallback(private val continuation: Continuation<AuthorizationServiceDiscovery?>)
