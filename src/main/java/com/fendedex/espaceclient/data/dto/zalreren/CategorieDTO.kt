/*
 * Holds one category read by Gson: its order number, id, label and nested SousCategorieDTO list.
 */
package com.fendedex.espaceclient.data.dto.zalreren

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class CategorieDTO(
    @SerializedName("ordreCategorie")
    val ordreCategorie: Int,
    @SerializedName("idCategorie")
    val idCategorie: String,
    @SerializedName("libelleCategorie")
    val libelleCategorie: String,
    @SerializedName("sousCategories")
    val sousCategories: List<SousCategorieDTO>
)
