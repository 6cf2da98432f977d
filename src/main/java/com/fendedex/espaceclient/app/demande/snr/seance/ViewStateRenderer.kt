/*
 * Renders a validation state on the amount screen through the fragment's binding. The state
 * controls whether the next button is enabled and which error the input layout shows.
 */
package com.fendedex.espaceclient.app.demande.snr.seance

import com.fendedex.espaceclient.R

class ViewStateRenderer(private val fragment: DemandeSnrMontantSeanceFragment) :
    (DemandeSnrMontantSeanceViewModel.ValidationState) -> Unit {

    override fun invoke(state: DemandeSnrMontantSeanceViewModel.ValidationState) {
        when (state) {
            DemandeSnrMontantSeanceViewModel.ValidationState.Valid -> {
                fragment.binding!!.montantSeanceNextButton.isEnabled = true
            }
            DemandeSnrMontantSeanceViewModel.ValidationState.OutOfRange -> {
                fragment.binding!!.montantSeanceNextButton.isEnabled = false
                fragment.binding!!.montantSeanceEditTextLayout.error =
                    fragment.getString(R.string.snr_montant_beyond_limits_error)
                // Returns early so the error clearing at the end of the method does not erase the
                // message just set.
                return
            }
            else -> {
                fragment.binding!!.montantSeanceNextButton.isEnabled = false
            }
        }
        // Reached for Valid and Empty, so an out-of-range error disappears as soon as the input
        // becomes valid or empty.
        fragment.binding!!.montantSeanceEditTextLayout.error = ""
    }
}
