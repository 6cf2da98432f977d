package app.pdd.beneficiaire

import com.fendedex.espaceclient.app.pdd.beneficiaire.BeneficiaireViewModel
import service.error.ServiceErrorA
import kotlinx.coroutines.flow.update

internal class LoadBeneficiairesAction( private val viewModel: BeneficiaireViewModel) {
    suspend operator fun invoke() {

        // The two requests run one after the other; a failure in either leaves uiState untouched.
        val beneficiaire = viewModel.beneficiaireRepository.getBeneficiaires(viewModel.universeRepository.currentUniverse())
        val listOfDemadesEnCours = viewModel.beneficiaireRepository.getDemandesEnCours(viewModel.universeRepository.currentUniverse())
        // Filtrer pour ne conserver que les bénéficiaires éligibles PDD
        val listOfBeneficiaires = beneficiaire.filter { it.eligiblePdd }

        // With no eligible beneficiary, ServiceErrorA is thrown out of update and uiState keeps
        // its previous value.
        viewModel.uiState.update { state ->
            state.copy(
                beneficiaires = if(listOfBeneficiaires.isNotEmpty())listOfBeneficiaires else throw ServiceErrorA,
                demandesEnCours = listOfDemadesEnCours
            )
        }
    }
}
