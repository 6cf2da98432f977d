/*
 * On new text, points both the current step and the current screen at Radiation carrying that
 * text.
 */
package com.fendedex.espaceclient.app.pdd

class PddInputChangeHandler(
    private val viewModel: ArianeStepsHolder
) : (String) -> Unit {
    override fun invoke(it: String) {
        viewModel.currentStep.value = PddRoute.Radiation(it)
        viewModel.currentScreen.value = PddScreen.Radiation(it)
    }
}
