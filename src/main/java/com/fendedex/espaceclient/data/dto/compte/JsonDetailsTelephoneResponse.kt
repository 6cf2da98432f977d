/*
 * Holds a phone number split into numero and indicatif, both nullable strings from JSON.
 */
package com.fendedex.espaceclient.data.dto.compte

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class JsonDetailsTelephoneResponse(
    @SerializedName("numero")
    val numero: String?,
    @SerializedName("indicatif")
    val indicatif: String?
)
