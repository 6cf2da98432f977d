/*
 * Holds one geocoding match: address text, coordinates as strings, a probability and optional
 * AddressDetails.
 */
package com.fendedex.espaceclient.model.geocoding

import androidx.annotation.Keep

@Keep
data class AddressResult(
        val adresse: String,
        val longitude: String,
        val latitude: String,
        val probabilite: Float,
        val details: AddressDetails?
)
