/*
 * Parcelable label with an optional url, written as two strings in label-then-url order that
 * LinkCreator reads back the same way. Advantage embeds it after its own presence flag.
 */
package app.benefits.model

import android.os.Parcel
import android.os.Parcelable

class Link(val label: String,
           val url: String?) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = LinkCreator()
    }

    class LinkCreator: Parcelable.Creator<Link> {
        override fun createFromParcel(parcel: Parcel): Link {
            // label must not be null on read, or the non-null assertion throws.
            return Link(parcel.readString()!!, parcel.readString())
        }

        override fun newArray(size: Int): Array<Link?> {
            return arrayOfNulls(size)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(output: Parcel, index: Int) {
        output.writeString(label)
        output.writeString(url)
    }
}
