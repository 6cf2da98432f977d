/*
 * Closed set of screens the sub-category view can show: nothing, an error with an optional
 * message, or a titled list with an optional help label.
 */
package app.categories

import androidx.annotation.StringRes

sealed interface SousCategorieUiState {
    object EmptyState : SousCategorieUiState

    class ErrorState(
        val message: String? = null
    ) :
        SousCategorieUiState

    data class ReadySousCategories(
        val categories: List<SousCategorieUiItem>,
        @StringRes val title: Int,
        val helpLabel: String?
    ) :
        SousCategorieUiState
}
