/*
 * Adapts an Android Drawable to a Compose Painter. Remembering it installs a callback whose
 * invalidations increment invalidateCount, and onDraw reads that state, so each invalidation
 * causes a redraw. Remembering also makes the drawable visible and starts it if it is animatable.
 * Forgetting or abandoning stops it, hides it and detaches the callback, so onRemembered must come
 * before drawing for animations to run.
 */
package ui.painter

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.view.View
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.asAndroidColorFilter
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.LayoutDirection
import kotlin.math.roundToInt

class DrawablePainter(
    private val drawable:Drawable
) : Painter(), RememberObserver {
    val invalidateCount:MutableState<Int> = mutableStateOf(0)

    /**
     * One callback instance is created lazily and reused, so the same object is attached in
     * onRemembered and cleared in onAbandoned.
     */
    private val callback:Drawable.Callback by lazy(LazyThreadSafetyMode.NONE) {
        DrawableCallback(this)
    }

    init {
        // Negative intrinsic sizes mean there is none, so the bounds stay unset here and
        // intrinsicSize reports Size.Unspecified.
        if (drawable.intrinsicWidth >= 0 && drawable.intrinsicHeight >= 0) {
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        }
    }

    override val intrinsicSize: Size
        get() = if (drawable.intrinsicWidth >= 0 && drawable.intrinsicHeight >= 0) {
            Size(drawable.intrinsicWidth.toFloat(), drawable.intrinsicHeight.toFloat())
        } else Size.Unspecified

    override fun DrawScope.onDraw() {
        drawIntoCanvas { canvas ->
            // Read so that drawing is redone whenever the drawable invalidates itself
            invalidateCount.value
            val width = this.size.width.roundToInt()
            val height = this.size.height.roundToInt()
            // Bounds follow the draw area on every frame; for example, 99.6 by 40.4 px rounds to
            // 100 by 40.
            drawable.setBounds(0,0,width,height)
            try {
                canvas.save()
                drawable.draw(canvas.nativeCanvas)
            } finally {
                canvas.restore()
            }
        }
    }
    override fun applyAlpha(alpha: Float): Boolean {
        // Maps 0..1 to 0..255: alpha 0.5 gives 127.5, which rounds to 128, and out-of-range input
        // is clamped.
        drawable.alpha = (alpha*255).roundToInt().coerceIn(0,255)
        // Returning true tells Compose that the painter applied the alpha itself.
        return true
    }
    override fun applyColorFilter(colorFilter: ColorFilter?): Boolean {
        drawable.colorFilter = colorFilter?.asAndroidColorFilter()
        return true
    }
    override fun applyLayoutDirection(layoutDirection: LayoutDirection): Boolean {
        return drawable.setLayoutDirection(when(layoutDirection) {
            LayoutDirection.Ltr -> View.LAYOUT_DIRECTION_LTR
            LayoutDirection.Rtl -> View.LAYOUT_DIRECTION_RTL
        })
    }

    override fun onRemembered() {
        drawable.callback = callback
        drawable.setVisible(true,true)
        if(drawable is Animatable)drawable.start()
    }

    override fun onForgotten() { onAbandoned() }

    override fun onAbandoned() {
        if(drawable is Animatable)drawable.stop()
        drawable.setVisible(false,false)
        drawable.callback = null
    }

}
