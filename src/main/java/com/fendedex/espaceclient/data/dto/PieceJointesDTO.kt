/*
 * Gson target for one attachment entry holding an id and nom.
 */
package com.fendedex.espaceclient.data.dto

import com.google.gson.annotations.SerializedName

data class PieceJointesDTO(
    @SerializedName("id")
    val id: String = "",
    @SerializedName("nom")
    val nom: String = ""
)
