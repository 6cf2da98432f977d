/*
 * Maps one RIB entry from JSON; all fields are nullable, including the names list.
 */
package com.fendedex.espaceclient.data.dto.compte

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class JsonRibResponse(
    @SerializedName("titulaire")
    val titulaire: String?,
    @SerializedName("iban")
    val iban: String?,
    @SerializedName("bic")
    val bic: String?,
    @SerializedName("type")
    val type: String?,
    @SerializedName("statut")
    val status: String?,
    @SerializedName("beneficiairesSansRIB")
    val names: List<String>?
)
