/*
 * Gson-mapped day, kept as a string, with its list of HourlyDTO time ranges.
 */
package com.fendedex.espaceclient.data.dto.psv

import com.google.gson.annotations.SerializedName

data class OpeningDTO (
    @SerializedName("jour")
    var day: String,
    @SerializedName("horaires")
    var hourlies: List<HourlyDTO>
)
