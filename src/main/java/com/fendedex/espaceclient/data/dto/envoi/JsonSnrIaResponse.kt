package com.fendedex.espaceclient.data.dto.envoi

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Data class représentant le contenu de la réponse associée à une demande SNR IA
 *
 * @property praticien l'objet praticien de la demande, propriété SerializedName = "professionnel"
 * @property seances la liste des objets de type Seance, propriété SerializedName = "seances"
 */
@Keep
data class JsonSnrIaResponse(
    @SerializedName("professionnel") val praticien: Praticien?,
    @SerializedName("seances") val seances: List<Seance>?
) {
    /**
     * Data class représentant les informations de la séance
     *
     * @property date la date de la séance, propriété SerializedName = "date"
     * @property montant le montant de la séance, propriété SerializedName = "montant"
     */
    @Keep
    data class Seance(
        @SerializedName("date") var date: String?,
        @SerializedName("montant") val montant: Double?
    )

    /**
     * Data class représentant les information du praticien
     *
     * @property nom le nom du praticien, propriété SerializedName = "identite"
     * @property codePostal le code postal du praticien, propriété SerializedName = "codePostal"
     * @property adeliOrRpps  le code ADELI ou RPPS du praticien, propriété SerializedName = "codeAdeliOuRpps"
     */
    @Keep
    data class Praticien(
        @SerializedName("identite") var nom: String?,
        @SerializedName("codePostal") val codePostal: String?,
        @SerializedName("codeAdeliOuRpps") var adeliOrRpps: String?
    )
}
