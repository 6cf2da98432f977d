/*
 * Holds one network's cost breakdown inside a simulation; toSimulation copies each field into a
 * SimulationDetail and converts reseau through ConstantMappers.parseReseau.
 */
package com.fendedex.espaceclient.data.dto.zalreren

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * JSON keys forfaitaire and avantage map to isForfaitaire and advantages; advantages is the only
 * nullable field, and the mapper keeps it null.
 */
@Keep
data class SimulationDetailDTO(
    @SerializedName("reseau") val reseau : String,
    @SerializedName("coutMH") val coutMH: Float,
    @SerializedName("coutTotal") val coutTotal: Float,
    @SerializedName("coutSecu") val coutSecu: Float,
    @SerializedName("resteACharge") val resteACharge: Float,
    @SerializedName("economie") val economie: Float,
    @SerializedName("detailMH") val detailMH : List<DetailMHDTO>,
    @SerializedName("forfaitaire") val isForfaitaire: Boolean,
    @SerializedName("opposable") val opposable: Boolean,
    @SerializedName("avantage") val advantages:AdvantageDTO?
)
