/*
 * Holds the parts of one address as Gson reads them from JSON, each property bound by
 * @SerializedName to the key of the same name. Every field is a nullable String, so a key that is
 * absent or null in the JSON leaves that property null.
 */
package com.fendedex.espaceclient.data.dto.geocoding

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AddressDetailsDto(
    @SerializedName("pays")
    val pays: String?,

    @SerializedName("codePostal")
    val codePostal: String?,

    @SerializedName("commune")
    val commune: String?,

    @SerializedName("complementAdresse")
    val complementAdresse: String?,

    @SerializedName("complementDestinataire")
    val complementDestinataire: String?,

    @SerializedName("complementNumero")
    val complementNumero: String?,

    @SerializedName("lieuDit")
    val lieuDit: String?,

    @SerializedName("numero")
    val numero: String?,

    @SerializedName("typeVoie")
    val typeVoie: String?,

    @SerializedName("voie")
    val voie: String?,

    @SerializedName("dateDebutValiditeAdresse")
    val dateDebutValiditeAdresse: String?,

    @SerializedName("adresseEtranger1")
    val adresseEtranger1: String?,

    @SerializedName("adresseEtranger2")
    val adresseEtranger2: String?,

    @SerializedName("adresseEtranger3")
    val adresseEtranger3: String?
)
