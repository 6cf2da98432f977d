/*
 * Routes a drawable's callbacks: invalidation bumps the painter's observed counter to trigger a
 * redraw, and animation frames are posted to or removed from the main handler.
 */
package ui.painter

import android.graphics.drawable.Drawable

class DrawableCallback (
    private val painter:DrawablePainter
) : Drawable.Callback {

    override fun invalidateDrawable(who: Drawable) {
        painter.invalidateCount.value++
    }

    override fun scheduleDrawable(who: Drawable, what: Runnable, `when`: Long) {
        MainHandlerHolder.mainHandler.postAtTime(what,`when`)
    }

    override fun unscheduleDrawable(who: Drawable, what: Runnable) {
        MainHandlerHolder.mainHandler.removeCallbacks(what)
    }
}
