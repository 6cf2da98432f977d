/*
 * Gson model of one label and value pair, with both fields set only by deserialization. Equality
 * and hashing use both fields, so neither can be left unset.
 */
package com.fendedex.espaceclient.data.dto

import com.google.gson.annotations.SerializedName

class GroupedDataInfoDTO {
    @SerializedName("label")
    lateinit var label: String
        private set

    @SerializedName("valeur")
    lateinit var valeur: String
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GroupedDataInfoDTO) return false
        return label == other.label && valeur == other.valeur
    }

    /**
     * The hash is 31 times the label's hash plus the value's hash.
     */
    override fun hashCode(): Int {
        var result = label.hashCode()
        result = 31 * result + valeur.hashCode()
        return result
    }

    override fun toString(): String = "GroupedDataInfoDTO(label=$label, valeur=$valeur)"
}
