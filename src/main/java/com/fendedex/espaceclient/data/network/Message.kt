/*
 * One message entry from an error status; its code may be null.
 */
package com.fendedex.espaceclient.data.network

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Message(
    @SerializedName("code")
    val code: String?,
)
