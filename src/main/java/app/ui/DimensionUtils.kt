package app.ui

import android.content.res.Resources

/** Converts density-independent pixels to pixels with the screen's density. */
object DimensionUtils {
    fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).toInt()
}
