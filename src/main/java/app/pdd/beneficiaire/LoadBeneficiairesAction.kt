/*
 * Loads the beneficiaries and the idRcus of pending requests for the current universe. It keeps
 * only PDD-eligible beneficiaries and writes both lists into the view model's UI state, clearing
 * isLoading.
 */
package app.pdd.beneficiaire

import com.fendedex.espaceclient.app.pdd.beneficiaire.BeneficiaireViewModel
import service.error.ServiceErrorA
import kotlinx.coroutines.flow.update

internal class LoadBeneficiairesAction( private val viewModel: BeneficiaireViewModel) {
    suspend operator fun invoke() {

        val beneficiaire = viewModel.beneficiaireRepository.getBeneficiaires(viewModel.universeRepository.getUniverseRequest())
        // getUniverseRequest is called again for this second fetch, which runs only after the
        // first completes.
        val listOfDemadesEnCours = viewModel.beneficiaireRepository.getIdRcus(viewModel.universeRepository.getUniverseRequest())
        // Filtrer pour ne conserver que les bénéficiaires éligibles PDD
        val listOfBeneficiaires = beneficiaire.filter { it.eligiblePdd }

        // If no beneficiary is eligible, ServiceErrorA.INSTANCE is thrown inside the update
        // lambda, so the state keeps its previous value, isLoading included, and the error reaches
        // invoke's caller.
        viewModel.uiState.update { state ->
            state.copy(
                isLoading = false,
                beneficiaire = if(listOfBeneficiaires.isNotEmpty())listOfBeneficiaires else throw ServiceErrorA.INSTANCE,
                demandesEnCours = listOfDemadesEnCours
            )
        }
    }
}
