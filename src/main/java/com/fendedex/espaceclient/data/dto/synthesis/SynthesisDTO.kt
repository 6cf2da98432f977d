/*
 * Holds two date strings and an optional idRcuBeneficiaire, which Gson maps under those same JSON
 * keys.
 */
package com.fendedex.espaceclient.data.dto.synthesis

import com.google.gson.annotations.SerializedName

data class SynthesisDTO(
    @SerializedName("dateDebut")
    val dateDebut: String,
    @SerializedName("dateFin")
    val dateFin: String,
    @SerializedName("idRcuBeneficiaire")
    val idRcuBeneficiaire: String?
)
