/*
 * Gson-mapped data holders for a JSON payload: the actes list, their totaux, a typeDestinataire
 * string and an optional list of professionnelsDeSante. @SerializedName ties each field to its
 * JSON key, and @Keep keeps these classes from being stripped or renamed during shrinking.
 */
package com.fendedex.espaceclient.data.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Gson does not enforce Kotlin nullability, so a missing key can still leave a non-null field here
 * null at runtime.
 */
@Keep
data class JsonRemboursementDetails(
    @SerializedName("actes") val actes: List<Acte>,
    @SerializedName("totaux") val totaux: Totaux,
    @SerializedName("typeDestinataire") val typeDestinataire: String,
    @SerializedName("professionnelsDeSante") val professionnelsDeSante: List<String>?,
) {

    /**
     * Each amount here is nullable, so callers must handle a missing value. Nothing in this class
     * ties presenceMessageRejet to whether messagesRejet is empty.
     */
    @Keep
    data class Acte(
        @SerializedName("beneficiaire") val beneficiaire: String,
        @SerializedName("date") val date: String,
        @SerializedName("familleSoinCode") val familleSoinCode: String,
        @SerializedName("familleSoinLibelle") val familleSoinLibelle: String,
        @SerializedName("libelleNaturePrestation") val libelleNaturePrestation: String,
        @SerializedName("codeNaturePrestation") val codeNaturePrestation: String,
        @SerializedName("depense") val depense: Float?,
        @SerializedName("securiteSociale") val securiteSociale: Float?,
        @SerializedName("fendeDex") val fendeDex: Float?,
        @SerializedName("autreMutuelle") val autreMutuelle: Float?,
        @SerializedName("presenceMessageRejet") val presenceMessageRejet: Boolean,
        @SerializedName("messagesRejet") val messagesRejet: List<String>,
        @SerializedName("codesRejet") val codesRejet: List<String>,
        @SerializedName("resteAPayer") val resteAPayer: Float?,
        @SerializedName("commentaires") val commentaires: List<String>,
        @SerializedName("ventilationRemboursementParContrat") val ventilationRemboursementParContrat: List<VentilationRemboursementParContrat>,
    )

    /**
     * These amounts are non-null Floats, so a missing key reads as 0.0 rather than null.
     */
    @Keep
    data class Totaux(
        @SerializedName("depense") val depense: Float,
        @SerializedName("securiteSociale") val securiteSociale: Float,
        @SerializedName("fendeDex") val fendeDex: Float,
        @SerializedName("autreMutuelle") val autreMutuelle: Float,
        @SerializedName("resteAPayer") val resteAPayer: Float,
    )

    /**
     * Entries are not merged by numContrat here, so one contract can appear more than once.
     */
    @Keep
    data class VentilationRemboursementParContrat(
        @SerializedName("numContrat") val numContrat: String,
        @SerializedName("montant") val montant: Float,
    )
}
