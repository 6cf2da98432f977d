/*
 * Gson model of an error response body, which wraps a Status holding message codes.
 */
package com.fendedex.espaceclient.data.network

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class BFFErrorResponse(
    @SerializedName("status")
    val status: Status
)
