/*
 * Gives each tab a fifth of the screen width in whole pixels, so 1080 px gives 216.
 */
package app.bottombar

import android.content.Context

class TabWidthProvider(val context : Context) : () -> Int {

    override fun invoke(): Int {
        return context.resources.displayMetrics.widthPixels / 5
    }
}
