/*
 * Opens the given link in the app's web view activity, which is started from the held context.
 */
package com.fendedex.espaceclient.app.zalreren

import android.content.Context
import com.fendedex.espaceclient.app.webview.WebViewActivity

internal class OpenLinkAction(
    private val context: Context
) : (String) -> Unit {
    override fun invoke(link: String) {
        context.startActivity(WebViewActivity.createIntent(context, link))
    }
}
