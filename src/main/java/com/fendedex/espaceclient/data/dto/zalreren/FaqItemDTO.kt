/*
 * Gson model for one FAQ entry, pairing a display label with a url.
 */
package com.fendedex.espaceclient.data.dto.zalreren

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class FaqItemDTO(
    @SerializedName("label") val label: String,
    @SerializedName("url") val url: String,
)
