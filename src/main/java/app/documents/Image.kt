/*
 * Wraps a file's name and absolute path as a Parcelable, so it can pass through a Parcel and be
 * reopened as a File.
 */
package app.documents

import android.os.Parcel
import android.os.Parcelable
import java.io.File

data class ImageFile(
    val name: String,
    val absolutePath: String
) : Parcelable {

    fun toFile() = File(absolutePath)

    class ImageFileCreator : Parcelable.Creator<ImageFile> {
        override fun createFromParcel(parcel: Parcel): ImageFile {
            // Reads name then path, the order writeToParcel writes them; a null string throws
            // here.
            return ImageFile(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ImageFile?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeString(name)
        parcel.writeString(absolutePath)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ImageFile> = ImageFileCreator()
    }
}
