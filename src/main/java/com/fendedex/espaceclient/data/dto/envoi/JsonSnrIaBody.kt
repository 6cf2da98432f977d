package com.fendedex.espaceclient.data.dto.envoi

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Data class représentant le body associé à une demande d'envoi de document type SNR IA
 *
 * @property metadonnees la liste des descripteurs de la demande SNR IA, propriété SerializedName = "metadonnees"
 * @property documents la liste des pièces jointes associée à la demande SNR IA, propriété SerializedName = "documents"
 */
@Keep
data class JsonSnrIaBody (
    @SerializedName("documents") val documents: List<JsonDocumentPieceJointe>,
    @SerializedName("metadonnees") val metadonnees: JsonMetaDonnees
)
