/*
 * Text span that applies a given Typeface while drawing and while measuring, so measured widths
 * match drawn text.
 */
package app.professional

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.TypefaceSpan

class TypefaceStyleSpan constructor(
    @JvmField val typeface: Typeface
) : TypefaceSpan("") {
    override fun updateDrawState(ds: TextPaint) {
        applyStyle(ds, typeface)
    }

    override fun updateMeasureState(paint: TextPaint) {
        applyStyle(paint, typeface)
    }

    companion object FontStyleApplier {
        fun applyStyle(paint: Paint, tf: Typeface) {
            val oldStyle: Int
            val old = paint.typeface
            // A paint with no typeface counts as style 0, so no style is faked.
            oldStyle = old?.style ?: 0
            // fake holds the style bits the old typeface had but the new one lacks. Those bits are
            // simulated: an old BOLD_ITALIC with a new NORMAL gives 3 and ~0 = 3, so both fake
            // bold and a -0.25 skew are applied.
            val fake = oldStyle and tf.style.inv()
            if ((fake and Typeface.BOLD) != 0) {
                paint.isFakeBoldText = true
            }
            if ((fake and Typeface.ITALIC) != 0) {
                paint.textSkewX = -0.25f
            }
            paint.typeface = tf
        }
    }
}
