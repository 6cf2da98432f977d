/*
 * Forwards a beneficiary, unchanged, to a suspending selection callback.
 */
package zalreren.beneficiary

import app.benefits.model.Beneficiaire

internal suspend fun BeneficiaireClickContinuation(
    onSelect: suspend (Beneficiaire) -> Unit,
    beneficiaire: Beneficiaire
) {
    onSelect(beneficiaire)
}
