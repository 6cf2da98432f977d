/*
 * Sends token fields under their snake_case JSON names. Only the refresh token may be null, and
 * the expiry is kept as a string rather than a number.
 */
package com.fendedex.espaceclient.data.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class JsonAuthenticationSsoRequest(
    @SerializedName("access_token") val accessToken: String,
    @SerializedName("refresh_token") val refreshToken: String?,
    @SerializedName("id_token") val idToken: String,
    @SerializedName("token_type") val tokenType: String,
    @SerializedName("expires_in") val expiresIn: String,
    @SerializedName("scope") val scope: String
)
