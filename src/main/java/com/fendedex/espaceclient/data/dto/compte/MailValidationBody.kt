/*
 * Wraps a single validation token string, which Gson maps to the JSON key validationToken.
 */
package com.fendedex.espaceclient.data.dto.compte

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class MailValidationBody(
    @SerializedName("validationToken")
    val validationToken: String
)
