/*
 * Gson model for a poste: an Int ordrePoste, a string id and libelle, and a nested categories list
 * whose entries Gson parses as CategorieDTO.
 */
package com.fendedex.espaceclient.data.dto.zalreren

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PosteDTO (
    @SerializedName("ordrePoste") val ordrePoste: Int,
    @SerializedName("idPoste") val idPoste: String,
    @SerializedName("libellePoste") val libellePoste: String,
    @SerializedName("categories") val categories: List<CategorieDTO>
)
