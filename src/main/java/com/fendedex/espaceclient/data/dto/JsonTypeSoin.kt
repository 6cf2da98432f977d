/*
 * Gson target for one JSON object with two strings, a boolean snr, an optional nested JsonOption
 * and a nullable codeTypeSoin.
 */
package com.fendedex.espaceclient.data.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class JsonTypeSoin(
    @SerializedName("code")
    val code: String,

    @SerializedName("libelle")
    val libelle: String,

    @SerializedName("snr")
    val snr: Boolean,

    @SerializedName("options")
    val options: JsonOption? = null,

    @SerializedName("codeTypeSoin")
    val codeTypeSoin: String?
)
