/*
 * Gson model of one result page, holding pagination data plus the professionals on that page.
 */
package com.fendedex.espaceclient.data.dto.psv

import com.google.gson.annotations.SerializedName

data class ResultDTO(
    @SerializedName("pagination")
    val pagination: PaginationDTO,
    @SerializedName("contenu")
    val contents: List<ProfessionalDTO>,
)
