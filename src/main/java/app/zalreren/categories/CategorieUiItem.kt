/*
 * One grid cell: category and poste ids, label, optional drawable icon and tooltip flag.
 */
package app.zalreren.categories

import androidx.annotation.DrawableRes

data class CategorieUiItem(
    val idCategorie: String,
    val idPoste: String,
    val libelleCategorie: String,
    @DrawableRes val iconId: Int?,
    val hasTooltip: Boolean
)
