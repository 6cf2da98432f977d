/*
 * Maps each request step to a navigation action id and navigates there from a fragment's
 * NavController, with an empty argument bundle and no options. DemandeRouter decides which step
 * comes next; these functions only open it. rewindTo and the Fragment extension both go through
 * navigateToStep, so going back is the same forward navigation to the step's action.
 */
package routing

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.documents.DemandeStep
import com.fendedex.espaceclient.R

/**
 * Opens the screen of a request step.
 */
object DemandeNavigator {

    @JvmStatic
    fun destinationOf(step: DemandeStep): Int = when (step) {
        DemandeStep.STEP_SCAN_DOCUMENT -> R.id.scan_envoi_action
        DemandeStep.STEP_NON_APPLICABLE -> R.id.demande_redirect_not_applicable_action
        DemandeStep.STEP_TYPE_SOIN_INFO -> R.id.demande_arborescence_info_action
        DemandeStep.STEP_BENEFICIAIRE -> R.id.demande_beneficiaire_action
        DemandeStep.STEP_TYPE_SOIN_REMBOURSEMENT -> R.id.demande_arborescence_type_soin_action
        DemandeStep.STEP_REMBOURSEMENT_AUTRE_MUTUELLE -> R.id.demande_remboursement_autre_mutuelle_action
        DemandeStep.STEP_TYPE_SOIN_DEVIS -> R.id.demande_type_devis_action
        DemandeStep.STEP_SNR -> R.id.demande_snr_choix_seance_action
        DemandeStep.STEP_FINALISATION_DEMANDE -> R.id.demande_synthese_action
    }

    @JvmStatic
    fun navigateToStep(caller: Fragment, step: DemandeStep) {
        // findNavController throws if the caller is not hosted in a navigation graph, and the
        // empty Bundle gives the destination no arguments.
        NavHostFragment.findNavController(caller).navigate(destinationOf(step), Bundle(), null)
    }

    @JvmStatic
    fun rewindTo(caller: Fragment, step: DemandeStep) = navigateToStep(caller, step)
}

/**
 * Lets a fragment call navigateToStep(step) without passing itself.
 */
fun Fragment.navigateToStep(step: DemandeStep) = DemandeNavigator.navigateToStep(this, step)
