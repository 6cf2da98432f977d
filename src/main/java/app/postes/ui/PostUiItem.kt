/*
 * Display model for one post row, whose icon resource id may be null.
 */
package app.postes.ui

import androidx.annotation.DrawableRes

data class PostUiItem(
    val idPoste: String,
    val libellePoste: String,
    @DrawableRes val iconId: Int?,
    val hasTooltip: Boolean
)
