package landing

/**
 * What the PDD landing page shows: Loading disables its button; Primary and Secondary follow the
 * sign-in outcome.
 */
sealed interface LandingUiState {
    object Idle : LandingUiState
    object Loading : LandingUiState
    object Primary : LandingUiState
    object Secondary : LandingUiState
}
