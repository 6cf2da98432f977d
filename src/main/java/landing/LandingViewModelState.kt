/*
 * Reduces the landing view model's state to a UI state; a present auth outcome wins over the
 * loading flag.
 */
package landing

import app.auth.parsing.AuthOutcome

data class LandingViewModelState(
    val isLoading: Boolean = false,
    val authenticationResponse: AuthOutcome? = null
) {
    fun toUiState(): LandingUiState {
        return when {
            // Any non-primary outcome maps to Secondary.
            authenticationResponse != null -> when (authenticationResponse) {
                is AuthOutcome.PrimaryOutcome -> LandingUiState.Primary
                else -> LandingUiState.Secondary
            }
            this.isLoading -> LandingUiState.Loading
            else -> LandingUiState.Idle
        }
    }
}
