/*
 * Gson target for one JSON object holding code, libelle and redirection, all as strings.
 */
package com.fendedex.espaceclient.data.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class JsonTypeDevis (
    @SerializedName("code") val code: String,
    @SerializedName("libelle") val libelle: String,
    @SerializedName("redirection") val redirection: String
)
