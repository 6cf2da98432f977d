/*
 * Defines the JSON body that carries a mobile number, idCiam and an optional validation code. The
 * secondary constructor builds the nested Mobile, then rewrites its number.
 */
package com.fendedex.espaceclient.data.dto.visio

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.google.i18n.phonenumbers.PhoneNumberUtil

@Keep
data class PhoneNumberDTO(
    @SerializedName("mobile")
    val mobile: Mobile,
    @SerializedName("idCiam")
    val idCiam: String,
    @SerializedName("codeValidation")
    val codeValidation: String?
) {
    @Keep
    data class Mobile(
        @SerializedName("numero")
        var numeroTelephone: String,
        @SerializedName("indicatif")
        val indicatifPays: String,
    )

    constructor(
        numeroTelephone: String,
        indicatifPays: String,
        idCiam: String,
        codeValidation: String? = null
    ) : this(
        mobile = Mobile(numeroTelephone = numeroTelephone, indicatifPays = indicatifPays),
        idCiam = idCiam,
        codeValidation = codeValidation
    ) {
        /**
         * Keeps only the national digits that libphonenumber parses from country code plus number,
         * so "+33" and "612345678" give "612345678". No default region is given, so input without
         * a leading "+" throws NumberParseException.
         */
        mobile.numeroTelephone = PhoneNumberUtil.getInstance().parse("$indicatifPays$numeroTelephone", null).nationalNumber.toString()
    }
}
