/*
 * View-model state holding the loading flag, error, categories, pending action and tooltip text.
 */
package app.zalreren.categories

data class CategorieSoinsViewModelState(
    val isLoading: Boolean,
    val error: Exception?,
    val categories: List<CategorieUiItem>?,
    val action: CategorieSoinsAction?,
    val tooltipText: String?,
)
