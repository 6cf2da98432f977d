/*
 * Opens the address given to createIntent in a web view. Its WebViewClient keeps followed links
 * inside the view instead of handing them to a browser. A null or blank address hides the web view
 * and shows the secondary view instead.
 */
package com.fendedex.espaceclient.app.webview

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import binding.WebViewActivityBinding

/**
 * Shows an outside page (FAQ answers, guides, the advantages' links) in a web view. Without an
 * address the page is replaced by its "unavailable" text.
 */
class WebViewActivity : AppCompatActivity() {

    var binding: WebViewActivityBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = WebViewActivityBinding.inflate(layoutInflater)
        this.binding = binding
        setContentView(binding.root)
        // The cast requires innerLayout to be a WebView. Any other view throws ClassCastException.
        val webView = binding.innerLayout as WebView
        webView.webViewClient = WebViewClient()
        val url = intent.getStringExtra(EXTRA_URL)
        if (url.isNullOrBlank()) {
            webView.visibility = View.GONE
            binding.secondaryView.visibility = View.VISIBLE
        } else {
            webView.loadUrl(url)
        }
    }

    companion object {
        private const val EXTRA_URL = "EXTRA_URL"

        /**
         * A null address is stored as is, and the activity then shows the unavailable view.
         */
        fun createIntent(context: Context, url: String?): Intent =
            Intent(context, WebViewActivity::class.java).putExtra(EXTRA_URL, url)
    }
}
