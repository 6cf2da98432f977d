/*
 * Gson model for one guide description: a label with its list of string values.
 */
package com.fendedex.espaceclient.data.dto.zalreren

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class GuideItemDescriptionDTO (
    @SerializedName("label") val label: String,
    @SerializedName("values") val values: List<String>
)
