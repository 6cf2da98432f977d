/*
 * Parcelable triple of a type string and two float amounts. writeToParcel writes type, montant and
 * coutTotal, and DetailMHCreator reads them back in that same order, which SimulationDetail relies
 * on when it nests these entries.
 */
package app.benefits.model

import android.os.Parcel
import android.os.Parcelable

data class DetailMH(val type: String,
                    val montant: Float,
                    val coutTotal: Float) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = DetailMHCreator()
    }

    override fun describeContents() = 0

    override fun writeToParcel(output: Parcel, flags: Int) {
        output.writeString(type)
        output.writeFloat(montant)
        output.writeFloat(coutTotal)
    }

    class DetailMHCreator : Parcelable.Creator<DetailMH> {
        override fun newArray(size: Int): Array<DetailMH?> = arrayOfNulls(size)

        /**
         * Argument order matches the write order, and the cast throws if type was written as null.
         */
        override fun createFromParcel(parcel: Parcel): DetailMH =
            DetailMH(parcel.readString() as String, parcel.readFloat(), parcel.readFloat())
    }
}
