/*
 * Gson model for a groupe of actes: a string id, its libelle, and an Int ordreGroupeActe read from
 * JSON.
 */
package com.fendedex.espaceclient.data.dto.zalreren

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class GroupeActesDTO(
    @SerializedName("idGroupeActe") val idGroupeActe: String,
    @SerializedName("libelleGroupeActe") val libelleGroupeActe: String,
    @SerializedName("ordreGroupeActe") val ordreGroupeActe: Int,
)
