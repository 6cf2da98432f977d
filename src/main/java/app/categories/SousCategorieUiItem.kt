/*
 * One sub-category row for display, with ids, label and an optional drawable icon.
 */
package app.categories

import androidx.annotation.DrawableRes

data class SousCategorieUiItem(
    val idCategorie: String,
    val idPoste: String,
    val idSousCategorie: String,
    val libelleSousCategorie: String,
    @DrawableRes val iconId: Int?
)
