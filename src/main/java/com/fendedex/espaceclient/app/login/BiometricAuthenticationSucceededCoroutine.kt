package com.fendedex.espaceclient.app.login

import app.auth.parsing.AuthOutcome

/**
 * Handles a successful biometric authentication:
 * - no stored refresh token → [postFactorState] with
 *   [LoginViewModel.AuthenticationFactor.FINGERPRINT].
 * - [AuthOutcome.PrimaryOutcome] → [LoginViewModel.authenticateWithUniverses] with
 *   [LoginViewModel.AuthenticationFactor.FINGERPRINT].
 * - [AuthOutcome.SecondaryOutcome] → [postFactorState] with
 *   [LoginViewModel.AuthenticationFactor.FINGERPRINT].
 * - any other outcome → nothing is done.
 *
 * The state is set first, before the stored token is checked.
 */
internal suspend fun LoginViewModel.onBiometricAuthenticationSucceededCoroutine() {
    // An outcome other than the two handled below leaves the state at Unauthenticated.
    this.state.value = LoginViewModel.LoginState.Unauthenticated
    val refreshToken = userEncryptedTokenRepository.storedToken
    // A missing stored token and a stored token with a null refreshToken both end here, and
    // tertiaryRepository.authenticate is never called.
    if (refreshToken?.refreshToken == null) {
        postFactorState(LoginViewModel.AuthenticationFactor.FINGERPRINT)
        return
    }
    when (tertiaryRepository()) {
        AuthOutcome.PrimaryOutcome.instance -> {
            authenticateWithUniverses(LoginViewModel.AuthenticationFactor.FINGERPRINT)
        }
        AuthOutcome.SecondaryOutcome.instance -> {
            postFactorState(LoginViewModel.AuthenticationFactor.FINGERPRINT)
        }
        else -> {
            // No action for other outcomes.
        }
    }
}
