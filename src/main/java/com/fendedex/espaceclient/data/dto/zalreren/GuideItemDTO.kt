/*
 * Gson model for a guide section: an optional headerIcon, a required headerLabel and its
 * description lists.
 */
package com.fendedex.espaceclient.data.dto.zalreren

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class GuideItemDTO (
    @SerializedName("headerIcon") val headerIcon: String?,
    @SerializedName("headerLabel") val headerLabel: String,
    @SerializedName("lists") val lists: List<GuideItemDescriptionDTO>
)
