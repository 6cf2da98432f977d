/*
 * Screen states: idle before any data, an error with an optional message, or loaded categories
 * with a pending navigation event and dialog text.
 */
package app.zalreren.categories

import app.ui.NavigationState

sealed interface CategorieSoinsUiState {
    object Idle : CategorieSoinsUiState
    data class ErrorState(val message: String? = null) : CategorieSoinsUiState
    data class Loaded(
        val categories: List<CategorieUiItem>,
        val navigationEvent: NavigationState<CategorieSoinsAction>?,
        val dialogMessage: String?
    ) : CategorieSoinsUiState
}
