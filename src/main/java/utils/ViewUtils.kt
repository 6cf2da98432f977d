package utils

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import app.professional.TypefaceStyleSpan
import com.fendedex.espaceclient.R
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Texts of the care-access screens: the no-result message, opening hours and availabilities.
 */
object ViewUtils {
    /**
     * Shows [text] on two lines, cut at the first [separator], the second part in bold; a text
     * without the separator is shown whole.
     */
    fun applySearchText(view: TextView, context: Context, text: String, separator: String) {
        val cut = text.indexOf(separator)
        if (cut < 0) {
            view.text = text
            return
        }
        val spannable = SpannableString(text.substring(0, cut) + "\n" + text.substring(cut + separator.length).trim())
        ResourcesCompat.getFont(context, R.font.poppins_bold)?.let { bold ->
            spannable.setSpan(TypefaceStyleSpan(bold), cut + 1, spannable.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        view.text = spannable
    }

    /** An hour "HH:mm[:ss]" of the backend as "8h00"; any other text is shown as it is. */
    fun formatHour(context: Context, hour: String): String {
        val parts = hour.split(":")
        val hours = parts[0].toIntOrNull() ?: return hour
        return context.getString(R.string.hour_value, hours, parts.getOrElse(1) { "00" })
    }

    /** A date "yyyy-MM-dd[…]" of the backend as "lun. 3 juin"; any other text is shown as it is. */
    fun formatDisponibility(context: Context, date: String): String {
        val day = runCatching { SimpleDateFormat("yyyy-MM-dd", Locale.FRANCE).parse(date.take(10)) }.getOrNull()
            ?: return date
        return SimpleDateFormat(context.getString(R.string.disponibility_date_format), Locale.FRANCE).format(day)
    }
}
