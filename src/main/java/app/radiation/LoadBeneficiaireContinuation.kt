/*
 * Loads a Beneficiaire for a ChoixSituationViewModel and writes the outcome into its
 * situationState. It fetches the universe request first, because getBeneficiaire takes it together
 * with the stored key first. It then copies either the beneficiary or a failure flag into the
 * state.
 */
package app.radiation

import com.fendedex.espaceclient.app.pdd.situation.choix.ChoixSituationViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.update
import logging.Logger

class LoadBeneficiaireContinuation(private val choixSituationViewModel: ChoixSituationViewModel, private val first: String) {

    /**
     * An exception other than cancellation from either repository call lands in onFailure, and
     * both outcomes clear isLoading so the spinner always stops.
     */
    suspend fun invokeSuspend() {
        runCatching {
            val beneficiaireRepository = choixSituationViewModel.beneficiaireRepository
            val universe = choixSituationViewModel.universeRepository.getUniverseRequest()
            beneficiaireRepository.getBeneficiaire(universe, first)
        }.onSuccess { beneficiaire ->
            choixSituationViewModel.situationState.update {
                it.copy(
                    isLoading = false,
                    beneficiaire = beneficiaire
                )
            }
        }.onFailure { e ->
            if (e is CancellationException) throw e
            Logger.error(e)
            // Only isLoading and isFailure change here, so any beneficiaire already in the state
            // stays as it was.
            choixSituationViewModel.situationState.update { it.copy(isLoading = false, isFailure = true) }
        }
    }
}
