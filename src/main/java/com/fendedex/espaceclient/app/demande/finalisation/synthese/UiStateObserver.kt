/*
 * Renders the view model's UiState in the synthesis fragment. Loading shows the flipper's first
 * child, and NotApplicable rewinds the demande flow to the non-applicable step. Success shows the
 * second child, fills the attachment thumbnails and installs a new SyntheseAdapter over the rows.
 * The adapter's edit callback matches the row's title resource id to navigate to the screen that
 * edits that field.
 */
package com.fendedex.espaceclient.app.demande.finalisation.synthese

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import com.fendedex.espaceclient.R
import app.demande.navigation.DemandeSnrDateSeanceAction
import app.demande.navigation.DemandeSnrMontantSeanceAction
import app.documents.DemandeStep
import routing.DemandeNavigator

internal class UiStateObserver(
    private val fragment: DemandeSyntheseFragment
): (DemandeSyntheseViewModel.UiState) -> Unit {
    
    override operator fun invoke(state: DemandeSyntheseViewModel.UiState) {
        when (state) {
            
            is DemandeSyntheseViewModel.UiState.Loading -> {
                fragment.binding.viewFlipper.displayedChild = 0
            }

            is DemandeSyntheseViewModel.UiState.NotApplicable -> {
                DemandeNavigator.rewindTo(fragment, DemandeStep.STEP_NON_APPLICABLE)
            }

            is DemandeSyntheseViewModel.UiState.Success -> {
                
                fragment.binding.viewFlipper.displayedChild = 1
                
                val details = state.details
                
                fragment.binding.piecesJointes.setThumbnails(details.documents)
                
                // Each Success builds a fresh adapter that replaces the previous one, so the list
                // always reflects the latest details.
                val helper = SyntheseAdapter(details.items,
                    onEditClick = { info ->

                        when (info.title) {

                            // The when has no else branch, so a row whose title matches none of
                            // these branches does nothing when clicked.
                            R.string.demande_synthese_beneficiaire_label -> {
                                val action = ActionOnlyNavDirections(R.id.demande_beneficiaire_action)
                                fragment.findNavController().navigate(action)
                            }

                            R.string.demande_synthese_type_soins_label -> {
                                val action = ActionOnlyNavDirections(R.id.demande_arborescence_type_soin_action)
                                fragment.findNavController().navigate(action)
                            }

                            R.string.demande_synthese_praticien_label -> {
                                val action = ActionOnlyNavDirections(R.id.demande_snr_practicien_localisation_action)
                                fragment.findNavController().navigate(action)
                            }

                            R.string.demande_synthese_date_soin_label -> {
                                // The seance index is 0-based, so the date row of the first seance
                                // (seance 0) opens DemandeSnrDateSeanceAction(1), matching its
                                // header number.
                                val action = DemandeSnrDateSeanceAction(info.seance + 1)
                                fragment.findNavController().navigate(action)
                            }

                            R.string.demande_synthese_montant_soin_label -> {
                                // Uses the same +1 shift as the date row, so the amount of the
                                // second seance opens action 2.
                                val action = DemandeSnrMontantSeanceAction(info.seance + 1)
                                fragment.findNavController().navigate(action)
                            }
                        }
                    }
                )

                // The adapter is stored on the fragment and then attached to the list from that
                // field.
                fragment.adapter = helper
                fragment.binding.recyclerView.adapter = fragment.adapter
            }
        }
    }
}
