/*
 * Carries a site label and a default flag across Android parcels. writeToParcel writes both
 * values, and the CREATOR that Parcelable requires reads them back.
 */
package app.login.universe

import android.os.Parcel
import android.os.Parcelable

/**
 * Parcelable universe entry holding a site label and a flag.
 */
class UniverseSite(val siteLabel: String, val isDefault: Boolean) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(siteLabel)
        // The flag is written as 1 or 0 right after the label; createFromParcel reads in the same
        // order and treats any non-zero int as true.
        parcel.writeInt(if (isDefault) 1 else 0)
    }


    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<UniverseSite> = UniverseSiteCreator()
    }

    class UniverseSiteCreator : Parcelable.Creator<UniverseSite> {
        override fun createFromParcel(parcel: Parcel): UniverseSite {
            return UniverseSite(parcel.readString()!!, parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<UniverseSite?> {
            return arrayOfNulls(size)
        }
    }
}
