/*
 * Gson model of a request with its status, dates, care type, messages, attachments and nested
 * data. Several fields have default values.
 */
package com.fendedex.espaceclient.data.dto

import com.google.gson.annotations.SerializedName

/**
 * Not every parameter has a default, so Kotlin generates no no-arg constructor. When Gson builds
 * the object without one, it skips these defaults, and a missing key leaves the field null even if
 * its type is non-null. The defaults apply only when Kotlin code calls this constructor.
 */
data class SelteVoDTO(
    @SerializedName("status") val status: String = "Traitement en cours",
    @SerializedName("codeStatut") val codeStatut: String = "EN_COURS",
    @SerializedName("objet") val objet: String? = "Envoyer une réclamation sur mon contrat santé",
    @SerializedName("dateTraitement") val dateTraitement: String? = null,
    @SerializedName("dateDemande") val dateDemande: String = "2022-08-31T17:12:32Z",
    @SerializedName("delaiTraitement") val delaiTraitement: Int? = null,
    @SerializedName("idJoachim") val idJoachim: String? = "36340308",
    @SerializedName("typeSoin") val careType: CareTypeDTO?,
    @SerializedName("messages") val messages: List<MessageDTO>,
    @SerializedName("pieceJointes") val pieceJointesDemande: List<PieceJointesDTO>,
    @SerializedName("data") val data: DataDTO
)
