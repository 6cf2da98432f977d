/*
 * Flips the selected flag in the view model state each time the reference is invoked.
 */
package app.zalreren.ui

import com.fendedex.espaceclient.app.zalreren.simulation.SimulerViewModel
import kotlinx.coroutines.flow.update

private fun SimulerViewModel.onSelectionChange() {
    state.update { state -> state.copy(selected = !state.selected) }
}

class OnSelectionChangeReference(private val viewModel: SimulerViewModel) : () -> Unit {
    override fun invoke() = viewModel.onSelectionChange()
}
