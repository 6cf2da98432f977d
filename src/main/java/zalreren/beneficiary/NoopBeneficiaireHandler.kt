/*
 * Default selection handler that ignores the chosen beneficiary.
 */
package zalreren.beneficiary

import app.benefits.model.Beneficiaire

internal object NoopBeneficiaireHandler : (Beneficiaire) -> Unit {
    override fun invoke(beneficiaire: Beneficiaire) {}
}
