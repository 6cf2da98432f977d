/*
 * Navigates to the step carried by a non-null NextStep from the name view model, then resets the
 * value to null so it triggers only once.
 */
package com.fendedex.espaceclient.app.demande.snr.praticien

internal class NomStateObserver(
    private val fragment: DemandeSnrPraticienNomFragment
) : (DemandeSnrPraticienNomViewModel.NextStep?) -> Unit {

    override fun invoke(data: DemandeSnrPraticienNomViewModel.NextStep?) {
        data?.let {
            with(fragment.navigator) { fragment.navigateNext(data.step) }
            fragment.viewModel.nextStep.value = null
        }
    }

}
