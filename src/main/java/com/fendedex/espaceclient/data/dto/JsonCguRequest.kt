/*
 * Gson maps four fields, and the Boolean property value travels under the JSON key valeur. Code,
 * version and date keep their own names.
 */
package com.fendedex.espaceclient.data.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class JsonCguRequest (
    @SerializedName("code")
    val code: String,
    @SerializedName("version")
    val version: String,
    @SerializedName("date")
    val date: String,
    @SerializedName("valeur")
    val value: Boolean
)
