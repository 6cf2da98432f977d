/*
 * Defines the JSON body for submitting a request, either a quote or a reimbursement, which Gson
 * builds from the `@SerializedName` keys. The nested classes describe the beneficiary, an optional
 * practitioner, care sessions, attachments with size and resolution metadata, and the sending
 * device. `@Keep` stops code shrinking from removing or renaming these reflection-read classes.
 */
package com.fendedex.espaceclient.data.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * `remboursementAutreMutuelle`, `praticien` and `seances` default to null, so callers may leave
 * them out. `codeSoin`, `beneficiaire`, `piecesJointes` and `deviceInfo` must always be passed.
 */
@Keep
data class JsonPostDemandeRequest(
    @SerializedName("typeDemande") val typeDemande: JsonTypeDemande,
    @SerializedName("remboursementAutreMutuelle") val remboursementAutreMutuelle: Boolean? = null,
    @SerializedName("codeSoin") val codeSoin: String,
    @SerializedName("beneficiaire") val beneficiaire: JsonBeneficiaire,
    @SerializedName("praticien") val praticien: JsonPraticien? = null,
    @SerializedName("seances") val seances: List<JsonSeance>? = null,
    @SerializedName("piecesJointes") val piecesJointes: List<JsonPieceJointe>,
    @SerializedName("deviceInfo") val deviceInfo: JsonDeviceInfo
) {
    @Keep
    enum class JsonTypeDemande {
        @SerializedName("DEVIS")
        DEVIS,

        @SerializedName("REMBOURSEMENT")
        REMBOURSEMENT
    }

    @Keep
    data class JsonDeviceInfo(
        @SerializedName("marque") val marque: String,
        @SerializedName("os") val os: String
    )

    /**
     * `fichier` carries the file content as a String. `metaData`, `uuid` and `version` may be
     * null.
     */
    @Keep
    data class JsonPieceJointe(
        @SerializedName("nom") val nom: String,
        @SerializedName("fichier") val fichier: String,
        @SerializedName("mimeType") val mimeType: String,
        @SerializedName("typeDocument") val typeDocument: String,
        @SerializedName("metaData") val metaData: JsonMetaData?,
        @SerializedName("uuid") val uuid: String?,
        @SerializedName("version") val version: String?
    )

    /**
     * Every size and resolution is sent as a String rather than a number, so the caller decides
     * its format.
     */
    @Keep
    data class JsonMetaData(
        @SerializedName("sizefile_before_genius") val sizeFileBeforeGenius: String,
        @SerializedName("sizefile_after_genius") val sizeFileAfterGenius: String,
        @SerializedName("sizefile_after_compression") val sizeFileAfterCompression: String,

        @SerializedName("resolutionfile_before_genius") val resolutionFileBeforeGenius: String,
        @SerializedName("resolutionfile_after_genius") val resolutionFileAfterGenius: String,
        @SerializedName("resolutionfile_after_compression") val resolutionFileAfterCompression: String
    )

    @Keep
    data class JsonBeneficiaire(
        @SerializedName("noPersonneGarantie") val noPersonneGarantie: String,
        @SerializedName("assurePrincipal") val assurePrincipal: Boolean,
        @SerializedName("nom") val nom: String,
        @SerializedName("prenom") val prenom: String
    )

    /**
     * The property `adeli` is sent under the key `numeroAdeli`, so renaming the property leaves
     * the JSON unchanged.
     */
    @Keep
    data class JsonPraticien(
        @SerializedName("nom") val nom: String,
        @SerializedName("codePostal") val codePostal: String,
        @SerializedName("numeroAdeli") val adeli: String?,
        @SerializedName("professionelEtranger") val professionelEtranger: Boolean
    )

    /**
     * `fraisSoin` is a Double, while `dateSoin` is a plain String whose format the caller sets.
     */
    @Keep
    data class JsonSeance(
        @SerializedName("fraisSoin") val fraisSoin: Double,
        @SerializedName("dateSoin") val dateSoin: String
    )
}
