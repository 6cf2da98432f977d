/*
 * Parcelable pairing an int id with a libelle string. writeToParcel writes the int and then the
 * string, and PonderationCreator reads them in that order into locals, so the read sequence stays
 * explicit.
 */
package app.benefits.model

import android.os.Parcel
import android.os.Parcelable

data class Ponderation(val id: Int,
                       val libelle: String) : Parcelable {


    companion object {
        @JvmField
        val CREATOR = PonderationCreator()
    }

    class PonderationCreator: Parcelable.Creator<Ponderation> {
        override fun createFromParcel(parcel: Parcel): Ponderation {
            val id = parcel.readInt()
            // The cast fails if a null string was written.
            val libelle = parcel.readString() as String
            return Ponderation(id, libelle)
        }

        override fun newArray(size: Int): Array<Ponderation?> {
            return arrayOfNulls(size)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(output: Parcel, index: Int) {
        output.writeInt(id)
        output.writeString(libelle)
    }
}
