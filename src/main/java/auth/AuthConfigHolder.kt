package auth

import net.openid.appauth.AuthState

/**
 * Keeps the AppAuth state of the last login, so its service configuration is reused.
 */
class AuthConfigHolder {
    var authState: AuthState? = null
}
