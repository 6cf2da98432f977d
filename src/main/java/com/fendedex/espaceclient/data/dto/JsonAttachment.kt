/*
 * Gson model of an attachment. The file and MIME type are non-null, while version and uuid may be
 * null.
 */
package com.fendedex.espaceclient.data.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class JsonAttachment(
    @SerializedName("version") val version: String?,
    @SerializedName("fichier") val fichier: String,
    @SerializedName("mimeType") val mimeType: String,
    @SerializedName("uuid") val uuid: String?
)
