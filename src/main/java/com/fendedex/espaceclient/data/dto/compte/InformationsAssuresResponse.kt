/*
 * Combines telephone, email, address, a statutNoemie string and a list of RIB entries from one
 * JSON response.
 */
package com.fendedex.espaceclient.data.dto.compte

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class InformationsAssuresResponse(
    @SerializedName("telephone")
    val telephone: JsonDetailsTelephoneResponse,
    @SerializedName("email")
    val email: String?,
    @SerializedName("detailsAdresse")
    val detailsAdresse: JsonDetailsAdresseResponse,
    @SerializedName("statutNoemie")
    val statutNoemie: String?,
    @SerializedName("ribs")
    val ribs: List<JsonRibResponse>
)
