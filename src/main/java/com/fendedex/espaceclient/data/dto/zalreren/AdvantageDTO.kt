/*
 * Maps JSON through Gson into an optional link and a list of text entries.
 */
package com.fendedex.espaceclient.data.dto.zalreren

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
class AdvantageDTO(
    @SerializedName("link")
    val link: LinkDTO?,
    @SerializedName("list")
    val list: List<String>
)
