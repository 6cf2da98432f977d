/*
 * Adapts a View lambda into a named function type by forwarding each invoke call.
 */
package app.ui

import android.view.View

class ViewClickAction(
    private val onClick: (v: View) -> Unit
) : (View) -> Unit {
    override fun invoke(view: View) = onClick(view)
}
