/*
 * Navigates the fragment to each non-null next step its view model publishes, then clears the
 * pending value; null is the idle value and does nothing.
 */
package devis.fragment

import com.fendedex.espaceclient.app.demande.devis.DemandeTypeDevisFragment
import routing.DemandeNavigator
import app.ui.demande2.StepViewModel

class DevisResultObserver(
    private val fragment: DemandeTypeDevisFragment
) : (StepViewModel.NextStep?) -> Unit {
    override fun invoke(result: StepViewModel.NextStep?) {
            if (result == null) return
            DemandeNavigator.navigateToStep(
                caller = fragment,
                step = result.step
            )
            // Reset the pending step once it has been handled
            fragment.viewModel.nextStep.value = null
    }
}
