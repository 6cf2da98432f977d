/*
 * Gson-mapped pairing of a label, read from the JSON key libelle, with an active flag.
 */
package com.fendedex.espaceclient.data.dto.psv

import com.google.gson.annotations.SerializedName

data class CharacteristicDTO (
    @SerializedName("active")
    var active: Boolean,
    @SerializedName("libelle")
    var label: String
)
