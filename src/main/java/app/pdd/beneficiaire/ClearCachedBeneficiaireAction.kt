/*
 * Suspending action that asks the view model's beneficiary repository to drop its cached
 * beneficiary data.
 */
package app.pdd.beneficiaire

import com.fendedex.espaceclient.app.pdd.beneficiaire.BeneficiaireViewModel

internal class ClearCachedBeneficiaireAction(
    private val viewModel: BeneficiaireViewModel
) {
    suspend operator fun invoke() {
        viewModel.beneficiaireRepository.clearCachedBeneficiareData()
    }
}
