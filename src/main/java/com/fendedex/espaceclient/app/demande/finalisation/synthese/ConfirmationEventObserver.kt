/*
 * Reacts to confirmation events from the synthesis view model. An Idle event puts the fragment's
 * view flipper back on its first child. A Success event first logs an analytics interaction, then
 * navigates to the confirmation destination. The content id and screen number come from the
 * ordinal of the fragment's viewState. The navigation arguments carry whether the router's demande
 * type is REMBOURSEMENT, plus the event's processing time.
 */
package com.fendedex.espaceclient.app.demande.finalisation.synthese

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import com.fendedex.espaceclient.R
import app.documents.DemandeType
import app.dispatch.EnumMatchers

internal class ConfirmationEventObserver(
    private val fragment: DemandeSyntheseFragment
): (DemandeSyntheseViewModel.ConfirmationEvent) -> Unit {

    override operator fun invoke(event: DemandeSyntheseViewModel.ConfirmationEvent) {
        when (event) {

            is DemandeSyntheseViewModel.ConfirmationEvent.Idle -> {
                fragment.binding.viewFlipper.displayedChild = 0
            }

            is DemandeSyntheseViewModel.ConfirmationEvent.Success -> {

                // Ordinal 0 maps to the quote id and 2 to the SNR reimbursement id; every other
                // ordinal falls to the non-SNR id.
                val contentId = when ( EnumMatchers.ordinal(fragment.viewState) ) {
                    0    -> "devis_envoye"
                    2    -> "dmd_remb_snr_envoye"
                    else -> "dmd_remb_non_snr_envoye"
                }
                // Only ordinal 0 gets screen 74, so ordinal 2 logs "dmd_remb_snr_envoye" with
                // screen 72.
                val screen = when ( EnumMatchers.ordinal(fragment.viewState) ) {
                    0    -> 74
                    else -> 72
                }
                fragment.analyticsWrapper.logInteractionWithScreen(
                    contentId,
                    screen,
                    event.pieceJointeType,
                    event.beneficiaireType,
                    event.codeSoin
                )
                
                val isRemboursement = fragment.demandeRouter.demandeType == DemandeType.REMBOURSEMENT
                val arguments = Bundle()
                arguments.putBoolean("isRemboursement", isRemboursement)
                arguments.putInt("processingTime", event.processingTime)
                // The Bundle travels with the action; the null third argument passes no navigation
                // options.
                NavHostFragment.findNavController(fragment)
                    .navigate(R.id.demande_confirmation_action, arguments, null)
            }
        }
    }
}
