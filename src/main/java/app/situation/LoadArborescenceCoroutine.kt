/*
 * Loads the situation tree from the attachment repository, then looks up the beneficiary for the
 * current universe and benefitName, and writes both into the view model's uiState in a single
 * update. The scope argument is never used. Any failure of the tree load turns loading off and
 * sets isFailure, while cancellation is passed through.
 */
package app.situation

import com.fendedex.espaceclient.app.pdd.situation.SituationViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import java.util.Locale

class LoadArborescenceCoroutine(
    private val viewModel: SituationViewModel,
    private val benefitName: String,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Only getArborescence runs inside runCatching; the beneficiary lookup in onSuccess is
        // outside it.
        runCatching { viewModel.attachmentPddRepository.getArborescence() }
            .onSuccess { situationList ->
                val beneficiaire = viewModel.beneficiaireRepository.getBeneficiaire(
                    viewModel.universeRepository.getUniverseRequest(),
                    benefitName
                )
                // update may rerun its lambda when the state changes concurrently, so the lambda
                // only computes the new copy.
                viewModel.uiState.update { current ->
                    // First name shown with only its first letter capitalized
                    var benefName = beneficiaire!!.prenom.lowercase(Locale.ROOT)
                    if (benefName.isNotEmpty()) {
                        val currentChar = benefName[0]
                        // For example, "jEAN" is lowercased to "jean" and becomes "Jean"; a first
                        // character that isn't lowercase, such as a digit, is kept as is.
                        benefName = if (Character.isLowerCase(currentChar)) {
                            currentChar.titlecase(Locale.ROOT) + benefName.substring(1)
                        } else {
                            currentChar.toString() + benefName.substring(1)
                        }
                    }
                    current.copy(isLoading = false, benfName = benefName, situations = situationList)
                }
            }
            .onFailure {
                // Rethrown so that a cancelled coroutine is not recorded as a load failure.
                if (it is CancellationException) throw it
                viewModel.uiState.update { current ->
                    current.copy(isLoading = false, isFailure = true)
                }
            }
    }
}
