/*
 * Click handler that opens the given item's url in the app's web view activity, started from the
 * stored context.
 */
package app.faq

import android.content.Context
import app.benefits.model.FaqItem
import com.fendedex.espaceclient.app.webview.WebViewActivity

class OpenWebPageAction(val context: Context, val item: FaqItem) : () -> Unit {
    override fun invoke() {
        context.startActivity(WebViewActivity.createIntent(context, item.url))
    }
}
