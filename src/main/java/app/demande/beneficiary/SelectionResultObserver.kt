/*
 * Acts as the callback for the view model's nextStep value and opens the step it carries; null
 * values are ignored.
 */
package app.demande.beneficiary

import com.fendedex.espaceclient.app.demande.beneficiaire.DemandeBeneficiaireFragment
import routing.DemandeNavigator
import app.ui.demande2.StepViewModel

/**
 * Résultat de sélection : navigue vers l'étape suivante et consomme l'événement.
 */
internal class SelectionResultObserver(private val fragment: DemandeBeneficiaireFragment) : (StepViewModel.NextStep?) -> Unit {
    override fun invoke(it: StepViewModel.NextStep?) {
        if (it != null) {
            DemandeNavigator.navigateToStep(fragment, it.step)
            // Clearing nextStep after navigating means a later delivery is null, so the same step
            // is not opened twice.
            fragment.viewModel.nextStep.value = null
        }
    }
}
