package app.error

/**
 * Error UI state
 * States: Loading, FunctionalError
 */
internal sealed interface ErrorUiState {
    object Loading : ErrorUiState
    /**
     * message is a string resource ID; an empty buttons list shows no actions.
     */
    data class FunctionalError(val message: Int, val buttons: List<ErrorAction>) : ErrorUiState
}
