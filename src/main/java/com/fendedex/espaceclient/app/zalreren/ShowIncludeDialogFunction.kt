/*
 * Adapts SimulerViewModel.showIncludeNotIncludeDialog into a () -> Unit value that can be passed
 * as a plain callback.
 */
package com.fendedex.espaceclient.app.zalreren

import com.fendedex.espaceclient.app.zalreren.simulation.SimulerViewModel

/**
 * Bound reference to [SimulerViewModel.showIncludeNotIncludeDialog].
 */
internal class ShowIncludeDialogFunction(private val model: SimulerViewModel) : () -> Unit {
    override operator fun invoke() {
        model.showIncludeNotIncludeDialog()
    }
}
