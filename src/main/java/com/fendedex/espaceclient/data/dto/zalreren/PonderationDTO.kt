/*
 * Gson model for a ponderation entry: an Int id with its libelle text.
 */
package com.fendedex.espaceclient.data.dto.zalreren

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PonderationDTO (
    @SerializedName("id") val id: Int,
    @SerializedName("libelle") val libelle: String
)
