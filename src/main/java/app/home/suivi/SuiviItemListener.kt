/*
 * Turns taps on suivi list items into navigation from the hosting HomeSuiviFragment:
 * remboursements and demandes go through the generated HomeSuiviFragmentDirections, devis through
 * ActionSuiviFragmentToDevisFragment. Only demande taps log a screen view, using the fragment's
 * injected analyticsWrapper, so that field must be set before any tap.
 */
package app.home.suivi

import androidx.navigation.fragment.findNavController
import app.documents.ReimbursementStatus

/**
 * Click listener for the items of the suivi recycler view
 */
class SuiviItemListener(private val fragment: HomeSuiviFragment) :
    SuiviNotificationAdapter.ItemClickListener {

    override fun onRemboursementClick(remboursement: ReimbursementStatus.Reimbursement) {
        val action =
            HomeSuiviFragmentDirections.actionSuiviFragmentToRemboursementFragment(
                remboursement.numeroDossier,
                remboursement.dateRemboursement,
                false
            )
        fragment.findNavController().navigate(action)
    }

    override fun onDemandeClick(
        demandId: String,
        demandType: String,
        etatDemande: String,
        careType: String
    ) {
        // The suffix joins the state and the care type with "::", so "EN_COURS" and "DENTAIRE"
        // give "EN_COURS::DENTAIRE".
        fragment.analyticsWrapper.logScreenViewWithSuffix(
            79,
            "$etatDemande::${careType ?: ""}"
        )
        val action =
            HomeSuiviFragmentDirections.actionSuiviFragmentToDemandFragment(
                idDemand = demandId,
                typeDemand = demandType,
                careType = careType
            )
        fragment.findNavController().navigate(action)
    }

    override fun onDevisClick(reference: String) {
        // The devis reference becomes the idDevis navigation argument.
        val action =
            ActionSuiviFragmentToDevisFragment(reference)
        fragment.findNavController().navigate(action)
    }
}
