/*
 * Gson-mapped action: a type string plus an optional integer valeur.
 */
package com.fendedex.espaceclient.data.dto.actions

import com.google.gson.annotations.SerializedName

data class ActionDTO(
    @SerializedName("type")
    val type: String,
    @SerializedName("valeur")
    val valeur: Int?
)
