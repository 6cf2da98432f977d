/*
 * Display data for one category row, built by FetchCategorieSoinsCoroutine; iconId may be null.
 */
package app.zalreren.categories

data class CategorieUiItem(
    val idCategorie: String,
    val idPoste: String,
    val libelleCategorie: String,
    val iconId: Int?,
    val hasTooltip: Boolean,
)
