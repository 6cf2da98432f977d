package textstyle

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import app.professional.TypefaceStyleSpan
import com.fendedex.espaceclient.R

/**
 * Texts of the Kalixia screen with one bold run.
 */
object ViewUtils {
    /** [text] in bold from [boldStart] to its end. */
    fun setTitleText(view: TextView, context: Context, boldStart: Int, text: String) =
        setHighlightedText(view, context, text, boldStart, text.length)

    /** [text] with its first [boldEnd] characters in bold. */
    fun setSubtitleText(view: TextView, context: Context, boldEnd: Int, text: String) =
        setHighlightedText(view, context, text, 0, boldEnd)

    /** [text] in bold from [start] to [end], both kept within the text. */
    fun setHighlightedText(view: TextView, context: Context, text: String, start: Int, end: Int) {
        val spannable = SpannableString(text)
        ResourcesCompat.getFont(context, R.font.poppins_bold)?.let { bold ->
            spannable.setSpan(
                TypefaceStyleSpan(bold), start.coerceIn(0, text.length), end.coerceIn(0, text.length),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        view.text = spannable
    }
}
