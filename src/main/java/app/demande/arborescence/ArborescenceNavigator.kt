/*
 * Turns a tapped tree item into navigation. The step value picks the sub-type screen or the
 * question screen, and each is given the item's identifier. For the third case it records the SNR
 * flag in the router and hands off to DemandeNavigator with the step that follows the care-type
 * step. Any other step value does nothing.
 */
package app.demande.arborescence

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import routing.DemandeNavigator
import routing.DemandeRouter
import app.documents.DemandeStep
import com.fendedex.espaceclient.R

class ArborescenceNavigator(val state: DemandeRouter) {

        fun navigateToStep(fragment: BaseArborescenceFragment<*>, nextStep: Int, isSnr: Boolean, identifier: String?) {
            // nextStep holds the step's ordinal plus one
            when (nextStep - 1) {
                // For example, nextStep 2 lands here. Without an identifier the user goes to the
                // not-applicable redirect instead.
                1 -> if (identifier != null) {
                    NavHostFragment.findNavController(fragment).navigate(R.id.demande_arborescence_sous_type_action, Bundle().apply { putString("identifier",identifier) }, null)
                } else {
                    NavHostFragment.findNavController(fragment).navigate(R.id.demande_redirect_not_applicable_action, Bundle(), null)
                }
                2 -> if (identifier != null) {
                    NavHostFragment.findNavController(fragment).navigate(R.id.demande_arborescence_question_action, Bundle().apply { putString("identifier",identifier) }, null)
                } else {
                    NavHostFragment.findNavController(fragment).navigate(R.id.demande_redirect_not_applicable_action, Bundle(), null)
                }
                3 -> {
                    state.setSnr(isSnr)
                    DemandeNavigator.navigateToStep(fragment, state.nextStepFrom(DemandeStep.STEP_TYPE_SOIN_REMBOURSEMENT))
                }
            }
        }
    }
