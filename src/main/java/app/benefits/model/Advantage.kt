/*
 * Parcelable pair of an optional Link and a list of strings, where writeToParcel and
 * AdvantageCreator must keep the same field order. An int presence flag comes before the link.
 */
package app.benefits.model

import android.os.Parcel
import android.os.Parcelable

data class Advantage(val link: Link?,
                     val list: List<String>) : Parcelable {
                         
    companion object {
        @JvmField
        val CREATOR = AdvantageCreator()
    }

    class AdvantageCreator: Parcelable.Creator<Advantage> {
        override fun createFromParcel(parcel: Parcel): Advantage {
            // Reads the flag that writeToParcel wrote: 0 means no link, and any other value parses
            // a Link before the string list.
            return Advantage(if (parcel.readInt() == 0) null else Link.CREATOR.createFromParcel(parcel),
                             parcel.createStringArrayList()!!)
        }

        override fun newArray(size: Int): Array<Advantage?> {
            return arrayOfNulls(size)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(output: Parcel, index: Int) {
        if (link == null) {
            output.writeInt(0)
        } else {
            output.writeInt(1)
            link.writeToParcel(output, index)
        }
        output.writeStringList(list)
    }

}
