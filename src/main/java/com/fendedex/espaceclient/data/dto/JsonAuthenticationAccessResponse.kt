/*
 * Reads the single "action" string from an authentication access response.
 */
package com.fendedex.espaceclient.data.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class JsonAuthenticationAccessResponse(
    @SerializedName("action") val action: String
)
