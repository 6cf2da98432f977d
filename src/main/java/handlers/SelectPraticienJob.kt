package handlers

import com.fendedex.espaceclient.app.demande.snr.praticien.DemandeSnrPraticienNomViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Keeps the practitioner chosen in the name search (its number is the directory id), then moves
 * on to the summary.
 */
class SelectPraticienJob(
    private val id: String,
    private val viewModel: DemandeSnrPraticienNomViewModel,
    private val name: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.sessionRepository.search(name, null, id)
        viewModel.nextStep.postValue(DemandeSnrPraticienNomViewModel.NextStep(SUMMARY_STEP))
    }

    private companion object {
        /** SnrStepNavigator.navigateNext's step of the summary screen. */
        const val SUMMARY_STEP = 8
    }
}
