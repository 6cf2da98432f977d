/*
 * Gson model for a link: a display label and its url.
 */
package com.fendedex.espaceclient.data.dto.zalreren

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class LinkDTO(
    @SerializedName("label") val label: String,
    @SerializedName("url") val url: String
)
