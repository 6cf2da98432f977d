/*
 * Describes the notification feed's JSON as Kotlin types that Gson fills. The root holds a list of
 * JsonNotification, a curseur string and an Int. Each notification carries one JsonDetails, which
 * groups four lists of item types. Those items share JsonFamilleSoin and JsonBeneficiaire as
 * nested values. Gson matches JSON keys through the @SerializedName strings, so renaming a
 * property keeps decoding intact, but changing a key string breaks it.
 */
package com.fendedex.espaceclient.data.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class JsonSuiviNotifications (
    @SerializedName("notifications")
    val notifications: List<JsonNotification>,
    @SerializedName("curseur")
    val curseur: String,
    @SerializedName("dernierRemboursement")
    val dernierRemboursement: Int
) {
    /**
     * libelleDate and date stay as raw strings with no parsing here, so whatever date format the
     * server sends passes through unchanged.
     */
    @Keep
    data class JsonNotification(
        @SerializedName("libelleDate")
        val libelleDate: String,
        @SerializedName("date")
        val date: String,
        @SerializedName("detail")
        val detail: JsonDetails
    )

    /**
     * procedures reuses the JsonDemandeRemboursement shape, so both lists decode with the same
     * fields and nullability.
     */
    @Keep
    data class JsonDetails(
        @SerializedName("demandesRemboursements")
        val demandesRemboursements: List<JsonDemandeRemboursement>,
        @SerializedName("remboursements")
        val remboursements: List<JsonRemboursement>,
        @SerializedName("devis")
        val devis: List<JsonDevis>,
        @SerializedName("procedures")
        val procedures: List<JsonDemandeRemboursement>
    )

    /**
     * Shares the id, nouveau, statut, numJoachim and objet keys with JsonDemandeRemboursement, and
     * adds heure as a raw string.
     */
    @Keep
    data class JsonMessage(
        @SerializedName("id")
        val id: Int,
        @SerializedName("nouveau")
        val nouveau: Boolean,
        @SerializedName("demandeId")
        val demandeId: Int,
        @SerializedName("statut")
        val statut: String,
        @SerializedName("numJoachim")
        val numJoachim: String,
        @SerializedName("objet")
        val objet: String,
        @SerializedName("heure")
        val heure: String
    )

    /**
     * Only the fields typed with ? are marked as optional. Gson sets fields reflectively without
     * running Kotlin's constructor null checks, so a JSON null in a non-null field still reaches
     * the property.
     */
    @Keep
    data class JsonDemandeRemboursement(
        @SerializedName("id")
        val id: Int,
        @SerializedName("nouveau")
        val nouveau: Boolean,
        @SerializedName("beneficiaires")
        val beneficiaires: List<JsonBeneficiaire>?,
        @SerializedName("statut")
        val statut: String,
        @SerializedName("numJoachim")
        val numJoachim: String,
        @SerializedName("objet")
        val objet: String,
        @SerializedName("codeStatut")
        val codeStatut: String,
        @SerializedName("delaiTraitement")
        val delaiTraitement: Int?,
        @SerializedName("lienDrupal")
        val lienDrupal: String,
        @SerializedName("dateTraitement")
        val dateTraitement: String?,
        @SerializedName("dateDemande")
        val dateDemande: String?,
        @SerializedName("familleSoin")
        val familleSoin: JsonFamilleSoin?
    )

    /**
     * montant is kept as a String, so any arithmetic or sorting on it must parse it first. rejet
     * and familleSoin are null when the JSON omits them.
     */
    @Keep
    data class JsonRemboursement(
        @SerializedName("id")
        val id: Int,
        @SerializedName("nouveau")
        val nouveau: Boolean,
        @SerializedName("noDossier")
        val noDossier: String,
        @SerializedName("modePaiement")
        val modePaiement: String,
        @SerializedName("montant")
        val montant: String,
        @SerializedName("beneficiaires")
        val beneficiaires: List<JsonBeneficiaire>?,
        @SerializedName("typeDestinataire")
        val typeDestinataire: String,
        @SerializedName("position")
        val position: Int,
        @SerializedName("rejet")
        val rejet: String?,
        @SerializedName("familleSoin")
        val familleSoin: JsonFamilleSoin?,
        @SerializedName("dateAcquittement")
        val dateAcquittement: String
    )

    /**
     * The JSON key "titre" fills the property title, the only field in this file whose key differs
     * from its Kotlin name.
     */
    @Keep
    data class JsonDevis(
        @SerializedName("id")
        val id: Int,
        @SerializedName("nouveau")
        val nouveau: Boolean,
        @SerializedName("noDossier")
        val noDossier: String,
        @SerializedName("modePaiement")
        val modePaiement: String,
        @SerializedName("montantTotal")
        val montantTotal: String,
        @SerializedName("montantRAC")
        val montantRAC: String,
        @SerializedName("titre")
        val title: String,
        @SerializedName("beneficiaires")
        val beneficiaires: List<JsonBeneficiaire>?,
        @SerializedName("typeDestinataire")
        val typeDestinataire: String,
        @SerializedName("position")
        val position: Int,
        @SerializedName("rejet")
        val rejet: String?,
        @SerializedName("familleSoin")
        val familleSoin: JsonFamilleSoin?
    )

    /**
     * libelle may be null while code may not, so display code needs a fallback when libelle is
     * missing.
     */
    @Keep
    data class JsonFamilleSoin(
        @SerializedName("code")
        val code: String,
        @SerializedName("libelle")
        val libelle: String?
    )
}
