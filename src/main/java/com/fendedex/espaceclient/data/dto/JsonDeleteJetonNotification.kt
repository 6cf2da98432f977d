/*
 * Gson maps this class's two strings to the JSON keys idDevice and plateforme.
 */
package com.fendedex.espaceclient.data.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class JsonDeleteJetonNotification(
    @SerializedName("idDevice")
    val idDevice: String,
    @SerializedName("plateforme")
    val plateforme: String
)
