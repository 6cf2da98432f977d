/*
 * Wraps a single string field read from the JSON key carteTPBase64.
 */
package com.fendedex.espaceclient.data.dto.cartetp

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class JsonCarteTp(
    @SerializedName("carteTPBase64")
    val carteTPBase64: String
)
