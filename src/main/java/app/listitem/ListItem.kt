/*
 * Holds one tappable row: a title string, an icon drawable and a click callback.
 */
package app.listitem

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class ListItem(
    @StringRes val title: Int, @DrawableRes val drawable: Int, val action: () -> Unit
)
