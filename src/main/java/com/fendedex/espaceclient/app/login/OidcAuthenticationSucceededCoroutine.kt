package com.fendedex.espaceclient.app.login

import android.content.Intent
import app.auth.parsing.AuthOutcome

/**
 * Exchanges the OIDC result carried by [data], then:
 * - [AuthOutcome.PrimaryOutcome] → [authenticateWithUniverses] with
 *   [LoginViewModel.AuthenticationFactor.BASIC].
 * - [AuthOutcome.SecondaryOutcome] → [postFactorState] with
 *   [LoginViewModel.AuthenticationFactor.BASIC].
 * - any other outcome → nothing is done.
 */
internal suspend fun LoginViewModel.onOidcAuthenticationSucceededCoroutine(data: Intent) {
    when (secondaryRepository(data)) {
        AuthOutcome.PrimaryOutcome.instance -> {
            authenticateWithUniverses(LoginViewModel.AuthenticationFactor.BASIC)
        }
        AuthOutcome.SecondaryOutcome.instance -> {
            // Unlike PrimaryOutcome, authenticateWithUniverses is not called here. The factor
            // passed is still BASIC.
            postFactorState(LoginViewModel.AuthenticationFactor.BASIC)
        }
        else -> {
            // No action for other outcomes.
        }
    }
}
