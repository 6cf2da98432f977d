/*
 * Holds a nullable valeur and a status read from the JSON key statut.
 */
package com.fendedex.espaceclient.data.dto.compte

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class JsonDetailsAdresseResponse(
    @SerializedName("valeur")
    val valeur: String?,
    @SerializedName("statut")
    val status: String?
)
