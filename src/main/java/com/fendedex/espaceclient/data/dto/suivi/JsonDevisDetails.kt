/*
 * Describes the JSON body of one quote's details as nested Gson-mapped data classes: the top-level
 * class holds beneficiaries, a file descriptor, the list of acts, a per-contract reimbursement
 * split and overall totals. Gson fills these classes by reflection from the keys given in each
 * SerializedName, so a Kotlin property can be renamed without changing the JSON format. The same
 * Totaux shape serves both the whole quote and each Acte.
 */
package com.fendedex.espaceclient.data.dto.suivi

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keep stops the shrinker from removing or renaming these classes, which Gson needs because it
 * finds fields by reflection. Gson does not call the Kotlin constructor, so a key missing from the
 * JSON leaves the matching non-null property holding null at runtime.
 */
@Keep
data class JsonDevisDetails(
    @SerializedName("titre") val titre: String,
    @SerializedName("dateValidite") val dateValidite: String,
    @SerializedName("beneficiaires") val beneficiaires: List<Beneficiaire>,
    @SerializedName("dossier") val dossier: Dossier,
    @SerializedName("actes") val actes: List<Acte>,
    @SerializedName("ventilationRemboursementParContrat") val ventilationRemboursementParContrat: List<VentilationRemboursementParContrat>,
    @SerializedName("totaux") val totaux: Totaux,
    @SerializedName("raisonSocialePSs") val raisonSocialePSs: List<String>,
    @SerializedName("documentDisponible") val documentDisponible: Boolean
) {
    @Keep
    data class Beneficiaire(
        @SerializedName("id") val id: String,
        @SerializedName("nom") val nom: String,
        @SerializedName("prenom") val prenom: String
    )

    @Keep
    data class Dossier(
        @SerializedName("familleDossier") val familleDossier: String,
        @SerializedName("libellefamilleDossier") val libellefamilleDossier: String,
        @SerializedName("dateDemandeDevisPEC") val dateDemandeDevisPEC: String,
        @SerializedName("origineDevisPEC") val origineDevisPEC: String,
        @SerializedName("libelleOrigineDevisPEC") val libelleOrigineDevisPEC: String
    )

    /**
     * One line of the quote: the expense split between securiteSociale, fendeDex and
     * autreMutuelle, what remains in resteAPayer, and any rejection messages and codes.
     */
    @Keep
    data class Acte(
        @SerializedName("date") val date: String,
        @SerializedName("familleSoinCode") val familleSoinCode: String,
        @SerializedName("familleSoinLibelle") val familleSoinLibelle: String,
        @SerializedName("libelleNaturePrestation") val libelleNaturePrestation: String,
        @SerializedName("codeNaturePrestation") val codeNaturePrestation: String,
        @SerializedName("depense") val depense: Float,
        @SerializedName("securiteSociale") val securiteSociale: Float,
        @SerializedName("fendeDex") val fendeDex: Float,
        @SerializedName("autreMutuelle") val autreMutuelle: Float,
        @SerializedName("presenceMessageRejet") val presenceMessageRejet: Boolean,
        @SerializedName("messagesRejet") val messagesRejet: List<String>,
        @SerializedName("codesRejet") val codesRejet: List<String>,
        @SerializedName("resteAPayer") val resteAPayer: Float,
        @SerializedName("commentaires") val commentaires: List<String>,
        @SerializedName("totaux") val totaux: Totaux
    )

    /**
     * One entry per contract number, with the amount assigned to it in montant.
     */
    @Keep
    data class VentilationRemboursementParContrat(
        @SerializedName("numContrat") val numContrat: String,
        @SerializedName("montant") val montant: Float
    )

    /**
     * Uses the same JSON keys as the matching amount fields in Acte.
     */
    @Keep
    data class Totaux(
        @SerializedName("depense") val depense: Float,
        @SerializedName("securiteSociale") val securiteSociale: Float,
        @SerializedName("fendeDex") val fendeDex: Float,
        @SerializedName("autreMutuelle") val autreMutuelle: Float,
        @SerializedName("resteAPayer") val resteAPayer: Float
    )
}
