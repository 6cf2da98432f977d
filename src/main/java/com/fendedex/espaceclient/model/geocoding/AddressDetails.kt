/*
 * Holds a postal address as separate string fields and makes it Parcelable so it can travel inside
 * an Android Parcel. writeToParcel writes every field in declaration order, and CREATOR rebuilds
 * the object by reading them back in that same order, so both lists must change together. The
 * first ten fields are non-null and the last four may be null.
 */
package com.fendedex.espaceclient.model.geocoding

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class AddressDetails(
    var pays: String = "",
    var codePostal: String = "",
    var commune: String = "",
    var complementAdresse: String = "",
    val complementDestinataire: String = "",
    var complementNumero: String = "",
    val lieuDit: String = "",
    var numero: String = "",
    var typeVoie: String = "",
    var voie: String = "",
    var dateDebutValiditeAdresse: String? = "",
    var addresseEtranger1: String? = "",
    var addresseEtranger2: String? = "",
    var addresseEtranger3: String? = ""
) : Parcelable {
    /**
     * Parcel stores values without names, so adding, removing or reordering a write here without
     * the same change in createFromParcel shifts every later value into the wrong field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(pays)
        parcel.writeString(codePostal)
        parcel.writeString(commune)
        parcel.writeString(complementAdresse)
        parcel.writeString(complementDestinataire)
        parcel.writeString(complementNumero)
        parcel.writeString(lieuDit)
        parcel.writeString(numero)
        parcel.writeString(typeVoie)
        parcel.writeString(voie)
        parcel.writeString(dateDebutValiditeAdresse)
        parcel.writeString(addresseEtranger1)
        parcel.writeString(addresseEtranger2)
        parcel.writeString(addresseEtranger3)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AddressDetails> {
        override fun createFromParcel(parcel: Parcel): AddressDetails {
            // The first ten reads use !!, so a null in any of those slots throws
            // NullPointerException; the last four keep null as it is.
            return AddressDetails(
                pays = parcel.readString()!!,
                codePostal = parcel.readString()!!,
                commune = parcel.readString()!!,
                complementAdresse = parcel.readString()!!,
                complementDestinataire = parcel.readString()!!,
                complementNumero = parcel.readString()!!,
                lieuDit = parcel.readString()!!,
                numero = parcel.readString()!!,
                typeVoie = parcel.readString()!!,
                voie = parcel.readString()!!,
                dateDebutValiditeAdresse = parcel.readString(),
                addresseEtranger1 = parcel.readString(),
                addresseEtranger2 = parcel.readString(),
                addresseEtranger3 = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<AddressDetails?> {
            return arrayOfNulls(size)
        }
    }

}
