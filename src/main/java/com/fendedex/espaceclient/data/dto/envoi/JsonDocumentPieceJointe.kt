package com.fendedex.espaceclient.data.dto.envoi

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Data class représentant une pièce jointe
 *
 * @property mimeType le type mime, propriété SerializedName = "typeMIME"
 * @property nomFichier le nom du fichier de la pièce jointe, propriété SerializedName = "nomFichier"
 * @property contenu le contenu de la pièce jointe, propriété SerializedName = "contenu"
 */
@Keep
data class JsonDocumentPieceJointe (
    @SerializedName("contenu") val contenu: String,
    @SerializedName("nomFichier") val nomFichier: String,
    @SerializedName("typeMIME") val mimeType: String
)
