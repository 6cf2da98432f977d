/*
 * Gson model for a FAQ button: the text it shows and the url it points to.
 */
package com.fendedex.espaceclient.data.dto.zalreren

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class FaqButtonDTO(
    @SerializedName("text") val text: String,
    @SerializedName("url") val url: String
)
