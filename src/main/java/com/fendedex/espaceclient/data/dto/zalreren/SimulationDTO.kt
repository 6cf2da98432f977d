/*
 * Holds one simulation for an act group, as parsed from JSON by Gson; toSimulation maps it into a
 * SuiviAdapter.
 */
package com.fendedex.espaceclient.data.dto.zalreren

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SimulationDTO(
    @SerializedName("ponderationSimulation") val ponderationSimulation: Int,
    @SerializedName("idGroupeActe")val idGroupeActe: String,
    @SerializedName("simulationDetails")val simulationDetails: List<SimulationDetailDTO>
)
