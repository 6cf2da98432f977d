/*
 * Holds a predicted name and its probability; Gson reads them from JSON keys matching the field
 * names.
 */
package com.fendedex.espaceclient.data.dto

import androidx.annotation.Keep

@Keep
class JsonPredictionResponse(
    val name: String,
    val probability: Float
)
