/*
 * Holds the error screen data, starting as loading, and converts it to the UI state.
 */
package app.error

import service.error.GenericServiceError

/**
 * Error screen state
 */
internal data class ErrorViewModelState(
    val loading: Boolean = true,
    val message: Int? = null,
    val buttons: List<ErrorAction>? = null
) {
    fun toUiState(): ErrorUiState {
        if (loading) {
            return ErrorUiState.Loading
        } else {
            // Once loading ends, a null message throws GenericServiceError and null buttons throw
            // NullPointerException.
            return ErrorUiState.FunctionalError(
                message = message ?: throw GenericServiceError,
                buttons = buttons!!
            )
        }
    }
}
