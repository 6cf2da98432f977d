/*
 * Gson maps each record from JSON by its @SerializedName keys, and two properties differ from
 * their keys: initiales feeds initialesNomPrenom and carteTp feeds hasCarteTp.
 */
package com.fendedex.espaceclient.data.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class JsonBeneficiaire(
    @SerializedName("noPersonneGarantie")
    val noPersonneGarantie: String?,
    @SerializedName("assurePrincipal")
    val assurePrincipal : Boolean,
    @SerializedName("idRcu")
    val idRcu: String?,
    @SerializedName("nom")
    val nom: String,
    @SerializedName("prenom")
    val prenom: String,
    @SerializedName("noInsee")
    val noInsee: String?,
    @SerializedName("eligiblePdd")
    val eligiblePdd: Boolean,
    @SerializedName("rang")
    val rang: Int,
    @SerializedName("initiales")
    val initialesNomPrenom: String,
    @SerializedName("codeCouleurPastille")
    val codeCouleurPastille: String,
    @SerializedName("typeBeneficiaire")
    val typeBeneficiaire: String?,
    @SerializedName("carteTp")
    val hasCarteTp: Boolean,
)
