package app.composeui

import androidx.annotation.ColorRes
import com.fendedex.espaceclient.R

/** State of a step in [ListItems]: the colour resources of its icon and label, and of its fill. */
enum class ListItemRowState(@ColorRes private val contentColor: Int, @ColorRes private val backgroundColor: Int) {
    Selected(R.color.white, R.color.corail),
    Complete(R.color.white, R.color.viking_blue),
    Normal(R.color.dove_grey, R.color.mercury_grey);

    fun getContentColor() = contentColor

    fun getBackgroundColor() = backgroundColor
}
