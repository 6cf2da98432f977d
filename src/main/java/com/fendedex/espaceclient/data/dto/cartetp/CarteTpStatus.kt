/*
 * Maps a CarteTp status object from JSON; each field has a default, which gives Kotlin a
 * no-argument constructor.
 */
package com.fendedex.espaceclient.data.dto.cartetp

import com.google.gson.annotations.SerializedName

/**
 * Gson can use that constructor, so absent keys keep their defaults.
 */
data class CarteTpStatus(
    @SerializedName("active")
    val active: Boolean = true,
    @SerializedName("annee")
    val annee: String = "2023",
    @SerializedName("dateDebutEffet")
    val dateDebutEffet: String = "2023-01-01",
    @SerializedName("dateFinEffet")
    val dateFinEffet: String = "2023-12-31",
    @SerializedName("nbBeneficiaires")
    val nbBeneficiaires: Int = 0,
    @SerializedName("anneeProchaine")
    val anneeProchaine: Boolean = false
)
