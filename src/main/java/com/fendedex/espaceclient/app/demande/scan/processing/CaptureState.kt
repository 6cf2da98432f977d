package com.fendedex.espaceclient.app.demande.scan.processing

import android.os.Parcel
import android.os.Parcelable

/**
 * The page to take again, handed to the capture screen by the recapture button.
 */
data class CaptureState(val pageId: String) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(pageId)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CaptureState> {
        override fun createFromParcel(parcel: Parcel) = CaptureState(parcel.readString()!!)
        override fun newArray(size: Int) = arrayOfNulls<CaptureState>(size)
    }
}
