/*
 * Maps one contract entry from JSON; every field, dates included, is a nullable string left
 * unparsed.
 */
package com.fendedex.espaceclient.data.dto.compte

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class JsonContractResponse(
    @SerializedName("numContrat")
    val numContract: String?,
    @SerializedName("prestation")
    val prestation: String?,
    @SerializedName("debutValidite")
    val debutValidite: String?,
    @SerializedName("finValidite")
    val finValidite: String?,
    @SerializedName("ordrePrestation")
    val ordrePrestation: String?,
    @SerializedName("titreContrat")
    val titreContrat: String?
)
