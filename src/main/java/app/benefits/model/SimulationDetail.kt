/*
 * Parcelable simulation result made of a reseau code, five cost floats, a DetailMH breakdown, two
 * flags and an optional Advantage. writeToParcel and SimulationDetailCreator share one fixed field
 * sequence that must stay in step. That sequence is reseau as a name string through
 * ConstantMappers, then five floats, then a count followed by that many DetailMH entries. Two
 * int-encoded booleans come next, and last a presence flag with the Advantage.
 */
package app.benefits.model

import android.os.Parcel
import android.os.Parcelable

import app.mapping.ConstantMappers

data class SimulationDetail(
    val reseau: Int,
    val coutMH: Float,
    val coutTotal: Float,
    val coutSecu: Float,
    val resteACharge: Float,
    val economie: Float,
    val detailMH: List<DetailMH>,
    val isForfaitaire: Boolean,
    val opposable: Boolean,
    val advantages: Advantage?
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = SimulationDetailCreator()
    }

    /**
     * Shows reseau through reseauNameOrNull rather than as the raw int.
     */
    override fun toString(): String =
        "SimulationDetail(reseau=${ConstantMappers.reseauNameOrNull(reseau)}, coutMH=$coutMH, coutTotal=$coutTotal, " +
            "coutSecu=$coutSecu, resteACharge=$resteACharge, economie=$economie, detailMH=$detailMH, " +
            "isForfaitaire=$isForfaitaire, opposable=$opposable, advantages=$advantages)"

    override fun describeContents() = 0

    override fun writeToParcel(output: Parcel, flags: Int) {
        // reseau is written as a string, so createFromParcel must turn it back with parseReseau.
        output.writeString(ConstantMappers.reseauName(reseau))
        output.writeFloat(coutMH)
        output.writeFloat(coutTotal)
        output.writeFloat(coutSecu)
        output.writeFloat(resteACharge)
        output.writeFloat(economie)
        // The size prefix tells the reader how many entries follow; for example, two entries write
        // 2 and then two type, montant and coutTotal triples.
        output.writeInt(detailMH.size)
        detailMH.forEach {
            it.writeToParcel(output, flags)
        }
        output.writeInt(if (isForfaitaire) 1 else 0)
        output.writeInt(if (opposable) 1 else 0)
        if (advantages == null) {
            output.writeInt(0)
        } else {
            output.writeInt(1)
            advantages.writeToParcel(output, flags)
        }
    }

    class SimulationDetailCreator : Parcelable.Creator<SimulationDetail> {
        override fun newArray(size: Int): Array<SimulationDetail?> = arrayOfNulls(size)

        override fun createFromParcel(parcel: Parcel) = SimulationDetail(
            ConstantMappers.parseReseau(parcel.readString() as String),
            parcel.readFloat(),
            parcel.readFloat(),
            parcel.readFloat(),
            parcel.readFloat(),
            parcel.readFloat(),
            mutableListOf<DetailMH>().apply {
                // Reads the count first, then calls DetailMH's creator that many times; a count of
                // 0 gives an empty list.
                repeat(parcel.readInt()) { add(DetailMH.CREATOR.createFromParcel(parcel)) }
            },
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else Advantage.CREATOR.createFromParcel(parcel)
        )
    }
}
