package extensions

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import app.professional.TypefaceStyleSpan
import com.fendedex.espaceclient.R

/**
 * Shows "[firstText] [secondText]", with [secondText] in bold, e.g. "Disponible **7j/7 et 24h/24**".
 */
fun TextView.setHighlightedText(context: Context, firstText: String, secondText: String) {
    val spannable = SpannableString("$firstText $secondText")
    ResourcesCompat.getFont(context, R.font.poppins_bold)?.let { bold ->
        spannable.setSpan(TypefaceStyleSpan(bold), firstText.length + 1, spannable.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    this.text = spannable
}

/**
 * Shows [text] with its figures in bold, e.g. "À moins de **30** km".
 */
fun TextView.setHighlightText(context: Context, text: String) {
    val spannable = SpannableString(text)
    val figures = Regex("\\d+").find(text)
    ResourcesCompat.getFont(context, R.font.poppins_bold)?.let { bold ->
        if (figures != null) {
            spannable.setSpan(TypefaceStyleSpan(bold), figures.range.first, figures.range.last + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
    this.text = spannable
}
