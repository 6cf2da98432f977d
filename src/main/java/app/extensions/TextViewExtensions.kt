package app.extensions

import android.content.Context
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import com.fendedex.espaceclient.R

/** Shows an HTML text, its links clickable in the app's link colour. */
fun setHtmlText(view: TextView, context: Context, html: String) {
    view.text = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY)
    view.movementMethod = LinkMovementMethod.getInstance()
    view.setLinkTextColor(ContextCompat.getColor(context, R.color.big_stone_blue))
}

/** Shows the text, or hides the view when there is none. */
fun setTextOrHide(view: TextView, text: String?) {
    view.text = text
    view.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
}
