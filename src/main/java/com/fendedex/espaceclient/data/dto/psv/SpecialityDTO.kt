/*
 * Gson model of one speciality, where key and name start from fixed values and the two flags come
 * from the constructor.
 */
package com.fendedex.espaceclient.data.dto.psv

import com.google.gson.annotations.SerializedName

class SpecialityDTO(isKnown: Boolean?, isRemotely: Boolean?) {
    @SerializedName("cle")
    val key: String = "1"

    @SerializedName("nom")
    val name: String = "medecin generaliste"

    @SerializedName("connue")
    val isKnown: Boolean? = isKnown

    @SerializedName("tc")
    val isRemotely: Boolean? = isRemotely

    /**
     * Equality compares key, name and both flags.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SpecialityDTO) return false
        if (key != other.key) return false
        if (name != other.name) return false
        if (isKnown != other.isKnown) return false
        if (isRemotely != other.isRemotely) return false
        return true
    }

    /**
     * The hash uses the same fields as equals, and a null flag adds 0. With both flags null the
     * result is 31*(31*(31*key.hashCode()+name.hashCode())+0)+0, which equals
     * 961*(31*key.hashCode()+name.hashCode()).
     */
    override fun hashCode(): Int {
        var result = key.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + (isKnown?.hashCode() ?: 0)
        result = 31 * result + (isRemotely?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "SpecialityDTO(key=$key, name=$name, isKnown=$isKnown, isRemotely=$isRemotely)"
}
