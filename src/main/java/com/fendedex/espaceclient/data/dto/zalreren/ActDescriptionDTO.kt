/*
 * Maps JSON through Gson into an optional description and a list of detail strings.
 */
package com.fendedex.espaceclient.data.dto.zalreren

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
class ActDescriptionDTO(
    @SerializedName("description")
    val description: String?,
    @SerializedName("details")
    val details: List<String>
)
