/*
 * Resets the simulation view model's state when invoked with no arguments.
 */
package com.fendedex.espaceclient.app.zalreren

import com.fendedex.espaceclient.app.zalreren.simulation.SimulerViewModel

internal class SimulerStartAction(
    private val viewModel: SimulerViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.resetState()
    }
}
