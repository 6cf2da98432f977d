/*
 * Gson-mapped label and value pair, listed under AddressDTO's legal information.
 */
package com.fendedex.espaceclient.data.dto.psv

import com.google.gson.annotations.SerializedName

data class LegalDTO (
    @SerializedName("libelle")
    var labelInfo: String,
    @SerializedName("valeur")
    var valeurInfo: String
)
