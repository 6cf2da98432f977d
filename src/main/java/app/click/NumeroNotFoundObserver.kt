package app.click

import routing.DemandeNavigator
import com.fendedex.espaceclient.app.demande.snr.praticien.DemandeSnrPraticienNumeroNotFoundFragment
import app.ui.demande2.StepViewModel

// Navigates to the emitted step, then clears it so it is handled only once
class NumeroNotFoundObserver(val fragment: DemandeSnrPraticienNumeroNotFoundFragment) :
    (StepViewModel.NextStep?) -> Unit {

    override fun invoke(result: StepViewModel.NextStep?) {
        // Null is the cleared value written below; skipping it keeps the reset from navigating
        // again.
        if (result != null) {
            val fragmentToNavigate = fragment
            val stepToNavigate = result.step
            DemandeNavigator.navigateToStep(fragmentToNavigate, stepToNavigate)

            // Reset the navigation trigger to ensure it's only for one navigation.
            val vm = fragment.viewModel
            // Cleared only after navigating, so observing again later does not replay this step.
            val parcel = vm.nextStep
            parcel.value = null
        }
    }
}
