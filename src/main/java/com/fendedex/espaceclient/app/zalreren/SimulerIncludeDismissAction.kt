/*
 * Turns off the simulation state's include flag and keeps every other field.
 */
package com.fendedex.espaceclient.app.zalreren

import com.fendedex.espaceclient.app.zalreren.simulation.SimulerViewModel
import kotlinx.coroutines.flow.update

/**
 * Closes the included / not-included dialog.
 */
internal class SimulerIncludeDismissAction(private val model: SimulerViewModel) : () -> Unit {
    override fun invoke() {
        // update retries the copy if the state changes meanwhile, so concurrent changes to other
        // fields are kept.
        model.state.update { it.copy(showIncludeNotIncludeDialog = false) }
    }
}
