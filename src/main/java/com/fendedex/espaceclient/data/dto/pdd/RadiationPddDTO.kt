/*
 * Gson-mapped record that names one beneficiary by id, first name and last name, with no situation
 * or documents attached.
 */
package com.fendedex.espaceclient.data.dto.pdd

import com.google.gson.annotations.SerializedName

data class RadiationPddDTO (
    @SerializedName("idBeneficiaire")
    val idBeneficiaire: String,

    @SerializedName("beneficiairePrenom")
    val beneficiairePrenom: String,

    @SerializedName("beneficiaireNom")
    val beneficiaireNom: String
)
