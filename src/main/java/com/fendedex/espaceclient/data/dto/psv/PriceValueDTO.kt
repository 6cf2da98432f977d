/*
 * Gson model of one price, with a nullable decimal remnant and a nullable whole value.
 */
package com.fendedex.espaceclient.data.dto.psv

import com.google.gson.annotations.SerializedName

data class PriceValueDTO(
    @SerializedName("reste")
    val remnant: Double?,
    @SerializedName("valeur")
    val value: Int?,
)
