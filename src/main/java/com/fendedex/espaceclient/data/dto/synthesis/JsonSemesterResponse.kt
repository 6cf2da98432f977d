/*
 * Gson fills this from one JSON object: two strings (debut, fin) and two Boolean flags (client,
 * depenses).
 */
package com.fendedex.espaceclient.data.dto.synthesis

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class JsonSemesterResponse(
    @SerializedName("debut")      val debut: String,
    @SerializedName("fin")        val fin: String,
    @SerializedName("client")     val client: Boolean,
    @SerializedName("depenses")   val depenses: Boolean
)
