/*
 * Holds one email address, which Gson maps to the JSON key email.
 */
package com.fendedex.espaceclient.data.dto.compte

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class MailBody(
    @SerializedName("email")
    val email: String
)
