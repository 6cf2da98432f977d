/*
 * Shows the secondary button when a CarteGarantie success state reports one exists and hides it
 * otherwise; other states leave its visibility as it was.
 */
package com.fendedex.espaceclient.app.home.compte.couverture

import android.view.View

internal class GarantiesVisibilityHandler(
        private val fragment: CompteCouvertureFragment
) : Function1<CompteCouvertureViewModel.CarteGarantieState, Unit> {

    override fun invoke(state: CompteCouvertureViewModel.CarteGarantieState) {
        if (state !is CompteCouvertureViewModel.CarteGarantieState.CarteGarantieSuccess) {
            return
        }
        fragment.binding.secondaryButton.let {

            // GONE also frees the button's layout space.
            it.visibility = if(state.hasCarteGarantie) View.VISIBLE else View.GONE
        }
    }
}
