/*
 * Carries the beneficiaries and pending requests shown on screen and derives two lists once, at
 * construction: first names with a leading capital, and each person's label.
 */
package app.pdd.beneficiaire

import app.documents.Beneficiaire
import java.util.Locale

data class UIPddBeneficiaire(
    val beneficiaires: List<Beneficiaire>,
    val demandesEnCours: List<String>,
    val displayInfo: Boolean = false,
    val beneficiaireNameSelected: String = "",
    val beneficiaireRcuSelected: String = ""
) {
    /**
     * distinct() drops entries equal under equals; each first name is lowercased, then its first
     * letter titlecased, so "jEAN" becomes "Jean".
     */
    val capitalizedNames: List<String> = beneficiaires.distinct().map {
        it.prenom
            .lowercase(Locale.ROOT)
            .replaceFirstChar { char ->
                if (char.isLowerCase()) char.titlecase(Locale.ROOT) else char.toString()
            }
    }
    /**
     * The same distinct() keeps labels aligned index by index with capitalizedNames; a null
     * noPersonneGarantie gives "".
     */
    val labels: List<String> = beneficiaires.distinct().map { it.noPersonneGarantie.orEmpty() }
}
