/*
 * Holds the list of messages found inside an error response's status object.
 */
package com.fendedex.espaceclient.data.network

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Status(
    @SerializedName("messages")
    val messages: List<Message>
)
