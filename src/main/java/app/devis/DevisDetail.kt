/*
 * Holds the full detail of a quote: site, title, two date strings, beneficiary, provider name,
 * float totals, origin flag, document flag and its list of Actes. Equality, hashing and text form
 * are written by hand over all thirteen fields. Floats go through compareTo, and the actes list
 * goes through list equality, which relies on Actes.equals element by element.
 */
package app.devis

import app.documents.Site

class DevisDetail(val site: Site, val titre: String, val dateValidite: String, val resteAPayer: Float, val totalDepense: Float, val beneficiaire: String, val raisonSocialPs: String, val totalSecuriteSociale: Float, val totalMH: Float, val dateDeValidite: String, val isOrigineDevisTP: Boolean, val actes: List<Actes>, val documentDisponible: Boolean) {
    /**
     * Combines the fields in declaration order with the multiplier 31. The two booleans count as 1
     * or 0.
     */
    override fun hashCode(): Int {
        var result = site.hashCode()
        result = 31 * result + titre.hashCode()
        result = 31 * result + dateValidite.hashCode()
        result = 31 * result + resteAPayer.hashCode()
        result = 31 * result + this.totalDepense.hashCode()
        result = 31 * result + beneficiaire.hashCode()
        result = 31 * result + raisonSocialPs.hashCode()
        result = 31 * result + this.totalSecuriteSociale.hashCode()
        result = 31 * result + this.totalMH.hashCode()
        result = 31 * result + dateDeValidite.hashCode()
        result = 31 * result + (if (this.isOrigineDevisTP) 1 else 0)
        // A list hash depends on each Actes hash and on its order, so reordered actes give a
        // different hash.
        result = 31 * result + actes.hashCode()
        result = 31 * result + (if (this.documentDisponible) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "DevisDetail(site=" + site + ", titre=" + titre + ", dateValidite=" + dateValidite + ", resteAPayer=" + resteAPayer + ", totalDepense=" + totalDepense + ", beneficiaire=" + beneficiaire + ", raisonSocialPs=" + raisonSocialPs + ", totalSecuriteSociale=" + totalSecuriteSociale + ", totalMH=" + totalMH + ", dateDeValidite=" + dateDeValidite + ", isOrigineDevisTP=" + isOrigineDevisTP + ", actes=" + actes + ", documentDisponible=" + documentDisponible + ")"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DevisDetail) return false
        val that = other as DevisDetail
        // Site is compared by reference. Two distinct Site instances make the details unequal even
        // if Site.equals would accept them.
        if (this.site !== that.site) return false
        if (titre != that.titre) return false
        if (dateValidite != that.dateValidite) return false
        // compareTo treats NaN as equal to NaN and separates 0.0f from -0.0f, which matches how
        // Float.hashCode behaves.
        if (resteAPayer.compareTo(that.resteAPayer) != 0) return false
        if (totalDepense.compareTo(that.totalDepense) != 0) return false
        if (beneficiaire != that.beneficiaire) return false
        if (raisonSocialPs != that.raisonSocialPs) return false
        if (totalSecuriteSociale.compareTo(that.totalSecuriteSociale) != 0) return false
        if (totalMH.compareTo(that.totalMH) != 0) return false
        if (dateDeValidite != that.dateDeValidite) return false
        if (this.isOrigineDevisTP != that.isOrigineDevisTP) return false
        // The actes lists must hold equal Actes in the same order and be of the same length before
        // documentDisponible decides the result.
        return if (this.actes != that.actes) false else this.documentDisponible == that.documentDisponible
    }
}
