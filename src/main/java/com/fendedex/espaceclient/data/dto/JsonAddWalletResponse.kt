/*
 * Reads the wallet URL from the response's "valeur" field.
 */
package com.fendedex.espaceclient.data.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class JsonAddWalletResponse(
    @SerializedName("valeur") val walletUrl: String
)
