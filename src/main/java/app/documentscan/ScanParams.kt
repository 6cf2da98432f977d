package app.documentscan

import android.os.Parcel
import android.os.Parcelable

/**
 * Cette data class contient tous les parametres necessaires a une session de scan coherente.
 *
 * @param remainPages Le nombre de page qu'il reste a scanner. C'est le nombre de page disponible.
 * @param maxPages Le nombre de page maximum a scanner avant validation.
 */
data class ScanParams constructor(
    val remainPages: Int,
    val maxPages: Int,
) : Parcelable {

    /**
     * Order must match writeToParcel, remainPages then maxPages; both are Ints, so swapping them
     * only exchanges the values. No range check: zero or negative counts pass through.
     */
    constructor(source: Parcel) : this(
        remainPages = source.readInt(),
        maxPages = source.readInt(),
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(remainPages)
        writeInt(maxPages)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ScanParams> = object : Parcelable.Creator<ScanParams> {
            override fun createFromParcel(source: Parcel): ScanParams =
                ScanParams(source)
            override fun newArray(size: Int): Array<ScanParams?> =
                arrayOfNulls(size)
        }
    }
}
