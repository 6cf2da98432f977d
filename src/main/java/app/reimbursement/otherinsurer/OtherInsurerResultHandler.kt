/*
 * Turns a non-null next step from the reimbursement flow into navigation on the fragment, then
 * clears the stored result.
 */
package app.reimbursement.otherinsurer

import routing.DemandeNavigator
import app.ui.demande2.StepViewModel
import com.fendedex.espaceclient.app.demande.remboursement.autremutuelle.DemandeRemboursementAutreMutuelleFragment
import com.fendedex.espaceclient.app.demande.remboursement.autremutuelle.DemandeRemboursementAutreMutuelleViewModel

class OtherInsurerResultHandler(
    private val fragment: DemandeRemboursementAutreMutuelleFragment,
) : (StepViewModel.NextStep?) -> Unit {

    override fun invoke(devisResult: StepViewModel.NextStep?) {
        if (devisResult != null) {
            DemandeNavigator.navigateToStep(fragment, devisResult.step)
            // Resetting to null, which this handler ignores, means the same step is acted on only
            // once.
            fragment.viewModel.setDevisResult(
                null,
            )
        }
    }
}
