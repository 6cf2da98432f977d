/*
 * Gson-mapped time range whose start and end stay unparsed strings.
 */
package com.fendedex.espaceclient.data.dto.psv

import com.google.gson.annotations.SerializedName

data class HourlyDTO (
    @SerializedName("debut")
    var start: String,
    @SerializedName("fin")
    var end: String
)
