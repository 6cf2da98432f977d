package app.click

import routing.DemandeNavigator
import com.fendedex.espaceclient.app.demande.snr.praticien.DemandeSnrPraticienNumeroProFragment
import app.ui.demande2.StepViewModel

// Navigates to the emitted step, then clears it so it is handled only once
class NumeroProObserver(
    val fragment: DemandeSnrPraticienNumeroProFragment
) : (StepViewModel.NextStep?) -> Unit {
    override fun invoke(result: StepViewModel.NextStep?) {
        // Null is the value this observer writes after handling; skipping it prevents a second
        // navigation.
        if (result != null) {
            DemandeNavigator.navigateToStep(fragment, result.step)


            // Reset the navigation trigger to ensure it's only for one navigation
            fragment.viewModelDelegate.value.apply {
                this.nextStep.value = null
            }
        }
    }
}
