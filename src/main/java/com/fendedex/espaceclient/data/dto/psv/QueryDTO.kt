/*
 * Gson model pairing a list of specialities with a list of professionals.
 */
package com.fendedex.espaceclient.data.dto.psv

import com.google.gson.annotations.SerializedName

data class QueryDTO(
    @SerializedName("specialites")
    val specialities: List<SpecialityDTO>,
    @SerializedName("professionels")
    val professionals: List<ProfessionalDTO>,
)
