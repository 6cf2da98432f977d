/*
 * One row for DevisBottomAdapter: a title, a subtitle string resource, link text and a click
 * action that does nothing by default.
 */
package app.devis.hilt

import androidx.annotation.StringRes

data class BottomListItem(
    val title: String,
    @StringRes val subtitle: Int,
    val link: String = "",
    val action: () -> Unit = NoOpAction
)
