/*
 * Holds the view model's loading data and converts it into a SousCategorieUiState, where an error
 * wins over categories.
 */
package app.categories

import androidx.annotation.StringRes
import com.fendedex.espaceclient.R
import service.error.CodedServiceError

data class SousCategorieViewModelState(
    val isLoading: Boolean = false,
    val error: Exception? = null,
    val categories: List<SousCategorieUiItem> = emptyList(),
    @StringRes val title: Int = R.string.zalreren_sous_categories_title_generic,
    val showHelp: Boolean = false
) {
    fun toContent(): SousCategorieUiState {
        if (error != null) {
            return when (error) {
                is CodedServiceError -> {
                    SousCategorieUiState.ErrorState(error.code)
                }

                else -> {
                    // Any error that is not a CodedServiceError is rethrown, so the caller of
                    // toContent receives it.
                    throw error
                }
            }
        } else if (categories.isNotEmpty()) {
            return SousCategorieUiState.ReadySousCategories(
                categories = categories,
                title = title,
                helpLabel = "Comment choisir ?".takeIf { showHelp }
            )
        }
        // Reached both while loading and after a load that returned no items, since isLoading is
        // not read here.
        return SousCategorieUiState.EmptyState
    }
}
