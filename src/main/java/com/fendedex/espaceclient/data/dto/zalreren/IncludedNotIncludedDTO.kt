/*
 * Gson model with two mutable string lists, read from the JSON keys included and noIncluded.
 */
package com.fendedex.espaceclient.data.dto.zalreren

import com.google.gson.annotations.SerializedName

data class IncludedNotIncludedDTO(
    @SerializedName("included") var included: List<String>,
    @SerializedName("noIncluded") var noIncluded: List<String>
)
