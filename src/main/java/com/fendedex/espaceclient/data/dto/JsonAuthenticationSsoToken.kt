/*
 * Gson fills this one string from the JSON field jetonSsoMobile.
 */
package com.fendedex.espaceclient.data.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class JsonAuthenticationSsoToken(
    @SerializedName("jetonSsoMobile")
    val jetonSsoMobile: String
)
