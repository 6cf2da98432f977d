/*
 * Holds one address match as Gson reads it: the full address text, longitude and latitude kept as
 * strings, a probabilite score, and the nested AddressDetailsDto with the address split into
 * parts.
 */
package com.fendedex.espaceclient.data.dto.geocoding

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AddressResultDto(
    @SerializedName("adresse")
    val adresse: String,

    @SerializedName("longitude")
    val longitude: String,

    @SerializedName("latitude")
    val latitude: String,

    @SerializedName("probabilite")
    val probabilite: Float,

    @SerializedName("details")
    val details: AddressDetailsDto
)
