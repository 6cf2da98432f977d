/*
 * Carries no state: all instances are equal, all hash to 0, and all print with a null idDevis.
 */
package app.devis.hilt

class DevisDetailArgs {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DevisDetailArgs) return false
        return true
    }

    override fun hashCode(): Int {
        return 0
    }

    override fun toString(): String {
        return StringBuilder("DevisDetailFragmentArgs(idDevis=")
            .append(null as String?)
            .append(")")
            .toString()
    }
}
