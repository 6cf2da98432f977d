/*
 * Gson-mapped price range of three optional PriceValueDTO values, read from the JSON keys min,
 * moyen and max.
 */
package com.fendedex.espaceclient.data.dto.psv

import com.google.gson.annotations.SerializedName

data class PriceDTO (
    @SerializedName("min")
    var minPrice: PriceValueDTO?,
    @SerializedName("moyen")
    var averagePrice: PriceValueDTO?,
    @SerializedName("max")
    var maxPrice: PriceValueDTO?
)
