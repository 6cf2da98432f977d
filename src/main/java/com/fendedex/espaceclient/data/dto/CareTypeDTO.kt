/*
 * Gson model of a care type; JSON libelle is read into value.
 */
package com.fendedex.espaceclient.data.dto

import com.google.gson.annotations.SerializedName

data class CareTypeDTO(
    @SerializedName("code") val code: String?,
    @SerializedName("libelle") val value: String?,
)
