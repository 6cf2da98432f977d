/*
 * Button click handler that starts the web view activity on the stored link's url, using the
 * stored context.
 */
package app.faq

import android.content.Context
import app.benefits.model.FaqItem
import com.fendedex.espaceclient.app.webview.WebViewActivity

class OpenWebPageCopyAction(val context: Context, val link: FaqItem) : () -> Unit {
    override fun invoke() {
        context.startActivity(WebViewActivity.createIntent(context, link.url))
    }
}
