/*
 * Gathers screen content read by Gson into string-keyed maps: labels, icons, boolean flags, guide
 * item lists, FAQ footer options, act descriptions and included acts. Each map is independent, so
 * a key found in one need not appear in another.
 */
package com.fendedex.espaceclient.data.dto.zalreren

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

/**
 * Map.get returns null for any key missing from the JSON, so each map's lookup needs its own
 * missing-entry handling.
 */
@Keep
data class ContentDTO(
    @SerializedName("icons")
    val icons: Map<String, String>,
    @SerializedName("loadingSubTextLabel")
    val loadingSubTextLabel: Map<String, String>,
    @SerializedName("totalCostLabel")
    val totalCostLabel: Map<String, String>,
    @SerializedName("guide")
    val guide: Map<String, List<GuideItemDTO>>,
    @SerializedName("footerFaqOptions")
    val footerFaqOptions: Map<String, FaqOptionsDTO>,
    @SerializedName("actDescriptions")
    val actDescriptions: Map<String, ActDescriptionDTO>,
    @SerializedName("notIncludedActsLabel")
    val notIncludedActsLabel: Map<String, String>,
    @SerializedName("includedActs")
    val includedActs: Map<String, IncludedNotIncludedDTO>,
    @SerializedName("editableTotalCost")
    val editableTotalCost: Map<String, Boolean>,
    @SerializedName("natureOfCareTooltip")
    val natureOfCareTooltip: Map<String, String>,

    )
