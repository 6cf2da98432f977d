/*
 * Holds the account holder name, IBAN and BIC as strings, each mapped by Gson to a JSON key of the
 * same name.
 */
package com.fendedex.espaceclient.data.dto.compte

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RibEditBody(
    @SerializedName("titulaire")
    val titulaire: String,
    @SerializedName("iban")
    val iban: String,
    @SerializedName("bic")
    val bic: String
)
