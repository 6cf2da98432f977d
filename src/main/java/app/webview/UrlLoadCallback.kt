/*
 * Receives a boolean result for a web view. On true it loads the stored URL; otherwise it hides
 * the activity's inner web view and shows its secondary text view in its place.
 */
package app.webview

import android.view.View
import android.webkit.ValueCallback
import android.webkit.WebView
import androidx.appcompat.widget.AppCompatTextView
import com.fendedex.espaceclient.app.webview.WebViewActivity

class UrlLoadCallback(webView: WebView, url: String, activity: WebViewActivity) : ValueCallback<Any?> {
    val url = url

    val webView = webView

    val activity = activity

    override fun onReceiveValue(value: Any?){
        // A value that is not a Boolean, null included, throws here.
        val success = value as Boolean

        if (success) {
            webView.loadUrl(url)
        } else {
            // Hide the web view and show the text view instead
            (this.activity.binding!!.innerLayout as WebView).visibility = View.GONE
            (this.activity.binding!!.secondaryView as AppCompatTextView).visibility = View.VISIBLE
        }
    }
}
