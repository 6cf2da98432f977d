package xc

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.util.TypedValue
import android.widget.TextView
import java.util.WeakHashMap

private val baseTextSizes = WeakHashMap<TextView, Float>()

/**
 * Shows [text] with its first [offset] characters in bold.
 */
fun TextView.setStyledText(context: Context, offset: Int, text: String) {
    val styled = SpannableString(text)
    styled.setSpan(StyleSpan(Typeface.BOLD), 0, offset.coerceIn(0, text.length), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    setText(styled)
}

/**
 * Shows [text], its size scaled down so that a text longer than [maxChars] characters keeps the
 * room of [maxChars] characters.
 */
fun TextView.setAdjustedText(context: Context, maxChars: Int, text: String) {
    val baseSize = baseTextSizes.getOrPut(this) { textSize }
    if (text.length > maxChars) {
        setTextSize(TypedValue.COMPLEX_UNIT_PX, baseSize * maxChars / text.length)
    } else {
        setTextSize(TypedValue.COMPLEX_UNIT_PX, baseSize)
    }
    setText(text)
}
