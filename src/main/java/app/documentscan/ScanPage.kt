package app.documentscan

import android.os.Parcel
import android.os.Parcelable

/**
 * Cette data class contient les informations basiques d'un document scanne. Elle est utilsee pour passer les informations du document scanne en sortie du process.
 *
 * @param absolutePath Le chemin d'acces absolu au fichier final resultant du scan.
 * @param mimeType Le type mime du fichier.
 */
data class ScanPage(
    val absolutePath: String,
    val mimeType: MimeType,
) : Parcelable {

    /**
     * Fields are read in the order writeToParcel writes them; a null string fails at !!, and an
     * unknown name makes valueOf throw.
     */
    constructor(parcel: Parcel) : this(
        absolutePath = parcel.readString()!!,
        mimeType = MimeType.valueOf(parcel.readString()!!),
    )

    override fun describeContents(): Int =
        0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(absolutePath)
            // The enum travels by name and is matched back with valueOf, so both sides need the
            // same constants.
            writeString(mimeType.name)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ScanPage> = object : Parcelable.Creator<ScanPage> {
            override fun createFromParcel(parcel: Parcel): ScanPage =
                ScanPage(parcel)

            override fun newArray(size: Int): Array<ScanPage?> =
                arrayOfNulls(size)
        }
    }
}
