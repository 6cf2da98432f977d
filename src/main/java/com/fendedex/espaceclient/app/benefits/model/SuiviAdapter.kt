package com.fendedex.espaceclient.app.benefits.model

import android.os.Parcel
import android.os.Parcelable
import app.benefits.model.Ponderation
import app.benefits.model.SimulationDetail

/**
 * One simulation result: the weighting it was run with, its act group, one detail per network
 * (entries) and the weightings the act group offers. Parcelable, as it is kept in the saved state.
 */
data class SuiviAdapter(
    val idPonderation: Int,
    val idGroupeActe: String,
    val entries: List<SimulationDetail>,
    val ponderations: List<Ponderation>
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = SuiviAdapterCreator()
    }

    override fun describeContents() = 0

    override fun writeToParcel(output: Parcel, flags: Int) {
        output.writeInt(idPonderation)
        output.writeString(idGroupeActe)
        output.writeTypedList(entries)
        output.writeTypedList(ponderations)
    }

    class SuiviAdapterCreator : Parcelable.Creator<SuiviAdapter> {
        override fun newArray(size: Int): Array<SuiviAdapter?> = arrayOfNulls(size)

        override fun createFromParcel(parcel: Parcel) = SuiviAdapter(
            parcel.readInt(),
            parcel.readString() as String,
            parcel.createTypedArrayList(SimulationDetail.CREATOR)!!,
            parcel.createTypedArrayList(Ponderation.CREATOR)!!
        )
    }
}
