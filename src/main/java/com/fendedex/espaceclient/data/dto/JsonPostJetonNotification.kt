/*
 * Gson body that sends a notification token with its device id and platform under the JSON keys
 * named by @SerializedName.
 */
package com.fendedex.espaceclient.data.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class JsonPostJetonNotification(
        @SerializedName("jeton") val jeton: String,
        @SerializedName("idDevice") val idDevice: String,
        @SerializedName("plateforme") val plateforme: String,
)
