/*
 * Holds the category screen's raw state and reduces it to a single CategorieSoinsUiState for
 * display.
 */
package app.zalreren.categories

import app.zalreren.categories.CategorieSoinsUiState.ErrorState
import app.zalreren.categories.CategorieSoinsUiState.Idle
import app.zalreren.categories.CategorieSoinsUiState.Loaded
import app.ui.NavigationState
import service.error.CodedServiceError

data class CategorieSoinsViewModelState(
    val isLoading: Boolean = false,
    val error: Exception? = null,
    val categories: List<CategorieUiItem> = emptyList(),
    val action: CategorieSoinsAction? = null,
    val tooltipText: String? = null,
) {
    /**
     * Checks run in this order: error, then pending action, then non-empty categories, else Idle,
     * so an error hides any loaded categories. A CodedServiceError becomes an ErrorState carrying
     * its code, and any other exception is rethrown to the caller.
     */
    fun resolveAction(): CategorieSoinsUiState = when {
        error != null -> {
            when (error) {
                is CodedServiceError -> ErrorState(error.code)
                else -> throw error
            }
        }

        action != null -> Loaded(
            categories = categories,
            navigationEvent = NavigationState(action),
            dialogMessage = tooltipText
        )

        // Both Loaded branches pass tooltipText on as dialogMessage.
        categories.isNotEmpty() -> Loaded(categories, navigationEvent = null, dialogMessage = tooltipText)
        else -> Idle
    }
}
