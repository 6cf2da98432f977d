/*
 * Describes the JSON shape of a user profile that Gson reads, with nested tracking and mobile
 * objects; only the mobile part carries its own conversion to the domain Profil type.
 */
package com.fendedex.espaceclient.data.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import app.documents.Profil

@Keep
internal data class JsonProfil(
    @SerializedName("prenom")
    val prenom: String,
    @SerializedName("nom")
    val nom: String,
    @SerializedName("habilitations")
    val habilitations: List<String>,
    @SerializedName("beneficiaires")
    val beneficiaires: List<JsonBeneficiaire>,
    @SerializedName("idAssure")
    val idAssure: String,
    @SerializedName("santeRadieMoins2Ans")
    val santeRadieMoins2Ans: Boolean,
    @SerializedName("hasSimulateur")
    val hasSimulateur: Boolean,
    @SerializedName("tracking")
    val tracking: JsonTracking,
    @SerializedName("adresse")
    val address: String?,
    @SerializedName("mobile")
    val mobile: Mobile?,
) {

    /**
     * grandCompte is the only nullable field here; dateNaissance stays a raw string, and no
     * parsing happens in this class.
     */
    @Keep
    data class JsonTracking(
        @SerializedName("codesEl")
        val codesEl: List<String>,
        @SerializedName("codesSmd")
        val codesSmd: List<String>,
        @SerializedName("codesOg")
        val codesOg: List<String>,
        @SerializedName("idsContrats")
        val idsContrats: List<String>,
        @SerializedName("dateNaissance")
        val dateNaissance: String,
        @SerializedName("age")
        val age: Int,
        @SerializedName("grandCompte")
        val grandCompte: String?,
        @SerializedName("origine")
        val origine: String,
        @SerializedName("typesPrestations")
        val typesPrestations: List<String>,
        @SerializedName("typesContrats")
        val typesContrats: List<String>,
    )

    /**
     * Mobile is both the JSON shape and the source for Profil.Mobile, copying its three fields one
     * to one.
     */
    @Keep
    data class Mobile(
        @SerializedName("numero")
        val numeroTelephone: String,
        @SerializedName("indicatif")
        val indicatifPays: String,
        @SerializedName("certifie")
        val certifie: Boolean,
    ) {
        /**
         * The number, the country prefix and the certifie flag reach
         * Profil.Mobile.
         */
        fun toMobile() = Profil.Mobile(
            numeroTelephone = this.numeroTelephone,
            indicatifPays = this.indicatifPays,
            certifie = this.certifie
        )
    }

    companion object {
        /**
         * Being const, this string is inlined wherever it is used.
         */
        const val HABILITATION_IS_SNR_GRANTED = "SNR"
    }
}
