package com.fendedex.espaceclient.data.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The user's answer to a request awaiting more information: the request, a message and the
 * documents added.
 */
@Keep
data class CompleterDemandeRequestDTO(
    @SerializedName("idDemande") val idDemande: String,
    @SerializedName("message") val message: String,
    @SerializedName("piecesJointes") val piecesJointes: List<JsonPostDemandeRequest.JsonPieceJointe>,
)
