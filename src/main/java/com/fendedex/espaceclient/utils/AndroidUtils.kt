package com.fendedex.espaceclient.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.fendedex.espaceclient.R

object AndroidUtils {

    /**
     * Opens the customer-service chatbot page in the browser.
     */
    fun openLCGChatBot(context: Context) {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.cgu_chatbot_url))))
    }
}
