/*
 * Maps an OAuth 2.0 token response, whose snake_case keys become camelCase properties. Under that
 * standard, expiresIn is a Long count of seconds.
 */
package com.fendedex.espaceclient.data.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class JsonCiamToken (

    @SerializedName ( "id_token" )
    val idToken: String,
    @SerializedName ( "access_token" )
    val accessToken: String,
    @SerializedName ("refresh_token" )
    val refreshToken: String,
    @SerializedName ("token_type" )
    val tokenType: String,
    @SerializedName ("expires_in" )
    val expiresIn: Long,
    @SerializedName ("scope")
    val scope: String
)
