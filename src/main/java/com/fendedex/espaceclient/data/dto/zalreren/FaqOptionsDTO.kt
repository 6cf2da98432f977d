/*
 * Gson model joining the lists of FAQ entries with a single FAQ button, both read from matching
 * JSON keys.
 */
package com.fendedex.espaceclient.data.dto.zalreren

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class FaqOptionsDTO(
    @SerializedName("lists") val lists: List<FaqItemDTO>,
    @SerializedName("button") val button: FaqButtonDTO
)
