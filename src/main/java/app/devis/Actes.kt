/*
 * Holds the totals of one quote line for a nature of service. Equality, hashing and text form are
 * written by hand over all five fields, and the class implements Serializable.
 */
package app.devis

import java.io.Serializable

class Actes(val libelleNaturePrestation: String, val totalDepense: Float, val totalSecuriteSociale: Float, val totalMh: Float, val totalResteAPayer: Float) : Serializable {
    override fun hashCode(): Int {
        // Folds the fields with the multiplier 31, in the same order that equals checks them, so
        // equal objects get equal hashes.
        var result = libelleNaturePrestation.hashCode()
        result = 31 * result + totalDepense.hashCode()
        result = 31 * result + this.totalSecuriteSociale.hashCode()
        result = 31 * result + this.totalMh.hashCode()
        result = 31 * result + this.totalResteAPayer.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Actes) return false
        val other1 = other as Actes
        if (libelleNaturePrestation != other1.libelleNaturePrestation) return false
        // Floats are compared with compareTo rather than ==. As a result NaN equals NaN and 0.0f
        // differs from -0.0f, which agrees with Float.hashCode.
        if (totalDepense.compareTo(other1.totalDepense) != 0) return false
        if (totalSecuriteSociale.compareTo(other1.totalSecuriteSociale) != 0) return false
        if (totalMh.compareTo(other1.totalMh) != 0) return false
        return if (totalResteAPayer.compareTo(other1.totalResteAPayer) != 0) false else true
    }

    /**
     * Lists every field by name, so two unequal instances never print the same way.
     */
    override fun toString(): String {
        return "Actes(libelleNaturePrestation=$libelleNaturePrestation, totalDepense=$totalDepense, totalSecuriteSociale=$totalSecuriteSociale, totalMh=$totalMh, totalResteAPayer=$totalResteAPayer)"
    }
}
