package com.fendedex.espaceclient.app.zalreren

import com.fendedex.espaceclient.app.zalreren.simulation.SimulerViewModel
import kotlinx.coroutines.flow.update

/**
 * Opens the weighting dialog of the results; its confirm button closes it again.
 */
internal class SimulerErrorClickAction(private val model: SimulerViewModel) : () -> Unit {
    override fun invoke() {
        model.state.update { it.copy(showPonderarationDialog = true) }
    }
}
