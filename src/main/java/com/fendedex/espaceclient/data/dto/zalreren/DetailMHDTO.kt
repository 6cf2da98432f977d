/*
 * Gson model holding a type string with montant and coutTotal, both parsed as Float values.
 */
package com.fendedex.espaceclient.data.dto.zalreren

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class DetailMHDTO (
    @SerializedName("type") val type: String,
    @SerializedName("montant") val montant: Float,
    @SerializedName("coutTotal") val coutTotal: Float,
)
