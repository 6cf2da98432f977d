package xc

import android.os.Parcelable

object ViewUtils {
    /**
     * The items as an ArrayList, the form Intent.getParcelableArrayListExtra reads back.
     */
    fun toParcelables(vararg items: Parcelable): ArrayList<Parcelable> = arrayListOf(*items)
}
