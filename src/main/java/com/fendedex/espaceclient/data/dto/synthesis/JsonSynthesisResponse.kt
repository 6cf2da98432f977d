/*
 * Gson fills this from JSON: a Float total plus three lists. Each list element is built from one
 * of the nested classes below, matched by the keys in @SerializedName.
 */
package com.fendedex.espaceclient.data.dto.synthesis

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class JsonSynthesisResponse(
    @SerializedName("depensesTotal")  val depensesTotal: Float,
    @SerializedName("remboursements") val remboursements: List<Remboursement>,
    @SerializedName("depenses")       val depenses: List<Depenses>,
    @SerializedName("beneficiaires")  val beneficiaires: List<Beneficiaire>
) {
    /**
     * One element of the remboursements list: a type string and a Float amount.
     */
    @Keep
    data class Remboursement(
        @SerializedName("type")    val type: String,
        @SerializedName("montant") val montant: Float
    )

    /**
     * One element of the depenses list: a code, a label and a Float amount.
     */
    @Keep
    data class Depenses(
        @SerializedName("codeActe")     val codeActe: String,
        @SerializedName("libelleActe")  val libelleActe: String,
        @SerializedName("montant")      val montant: Float
    )

    /**
     * One element of the beneficiaires list, pairing an idRcu string with prenom.
     */
    @Keep
    data class Beneficiaire(
        @SerializedName("idRcu")  val idRcu: String,
        @SerializedName("prenom") val prenom: String
    )
}
