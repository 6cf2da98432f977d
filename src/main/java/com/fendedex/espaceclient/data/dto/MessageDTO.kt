/*
 * Gson target for one message: text, date and emmeteur as strings, plus its attachments as
 * PieceJointesDTO entries.
 */
package com.fendedex.espaceclient.data.dto

import com.google.gson.annotations.SerializedName

data class MessageDTO(
    @SerializedName("message")
    val message : String,
    @SerializedName("date")
    val date : String,
    @SerializedName("emmeteur")
    val emmeteur : String,
    @SerializedName("piecesJointes")
    val piecesJointes : List<PieceJointesDTO> = emptyList()
)
