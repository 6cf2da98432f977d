/*
 * Gson-mapped body that pairs a beneficiary's id and names with a situation and the attached
 * DocumentDTO files, each carrying Base64 content.
 */
package com.fendedex.espaceclient.data.dto.pdd

import com.google.gson.annotations.SerializedName

data class MaintienPddDTO (
    @SerializedName("idBeneficiaire")
    val idBeneficiaire: String,

    @SerializedName("beneficiairePrenom")
    val beneficiairePrenom: String,

    @SerializedName("beneficiaireNom")
    val beneficiaireNom: String,

    @SerializedName("situation")
    val situation: String,

    @SerializedName("documents")
    val documents: List<DocumentDTO>
)
