/*
 * Holds one beneficiary entry as Gson reads it from JSON. All ten fields are non-nullable, and
 * dateRadiation stays a plain String rather than a parsed date.
 */
package com.fendedex.espaceclient.data.dto.zalreren

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

/**
 * As a data class, it gets equals, hashCode and copy over all ten fields, so two entries with
 * identical values compare equal.
 */
@Keep
data class BeneficiaireDTO(
    @SerializedName("noPersonneGarantie")
    val noPersonneGarantie: String,
    @SerializedName("idRcu")
    val idRcu: String,
    @SerializedName("nom")
    val nom: String,
    @SerializedName("prenom")
    val prenom: String,
    @SerializedName("assurePrincipal")
    val assurePrincipal: Boolean,
    @SerializedName("age")
    val age: Int,
    @SerializedName("sexe")
    val sexe: String,
    @SerializedName("departementHabitation")
    val departementHabitation: String,
    @SerializedName("paysResidence")
    val paysResidence: String,
    @SerializedName("dateRadiation")
    val dateRadiation: String
)
