package com.fendedex.espaceclient.data.dto

import com.google.gson.annotations.SerializedName

/**
 * The details of a request: who it is for, the practitioner, and the fields shown grouped by label.
 */
data class DataDTO(
    @SerializedName("typeSoin") val typeSoin: String?,
    @SerializedName("beneficiaire") val beneficiaire: BeneficiaireDTO?,
    @SerializedName("praticien") val praticien: PraticienDTO?,
    @SerializedName("groupedData") val groupedData: Map<String, List<GroupedDataInfoDTO>>?,
    @SerializedName("extraData") val extraData: Map<String, String>?,
) {
    data class BeneficiaireDTO(
        @SerializedName("nom") val nom: String?,
        @SerializedName("prenom") val prenom: String?,
    )
}
