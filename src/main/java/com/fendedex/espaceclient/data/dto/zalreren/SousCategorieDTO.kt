/*
 * Holds a subcategory of acts parsed from JSON: its order, id, label and act groups.
 */
package com.fendedex.espaceclient.data.dto.zalreren

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Kotlin code reads the label as libelleCatlibelleSousCategorieegorie, while Gson matches the JSON
 * key libelleSousCategorie.
 */
@Keep
data class SousCategorieDTO(
    @SerializedName("ordreSousCategorie") val ordreSousCategorie: Int,
    @SerializedName("idSousCategorie") val idSousCategorie: String,
    @SerializedName("libelleSousCategorie") val libelleCatlibelleSousCategorieegorie: String,
    @SerializedName("groupesActes") val groupesActes: List<GroupeActesDTO>
)
