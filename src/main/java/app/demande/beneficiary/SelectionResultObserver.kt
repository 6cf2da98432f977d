package app.demande.beneficiary

import com.fendedex.espaceclient.app.demande.beneficiaire.DemandeBeneficiaireFragment
import com.fendedex.espaceclient.app.navigation.DemandeNavigator
import app.ui.demande2.StepViewModel

/**
 * Résultat de sélection : navigue vers l'étape suivante et consomme l'événement.
 */
internal class SelectionResultObserver(private val fragment: DemandeBeneficiaireFragment) : (StepViewModel.DevisResult?) -> Unit {
    override fun invoke(it: StepViewModel.DevisResult?) {
        if (it != null) {
            DemandeNavigator.navigateToStep(fragment, it.destination)
            // Resetting nextStep to null consumes the result. The null check above then ignores it
            // instead of navigating again.
            fragment.viewModel.nextStep.value = null
        }
    }
}
