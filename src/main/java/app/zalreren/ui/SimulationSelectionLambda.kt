/*
 * Handles a tap on a weighting step. It always resets the view model state. It runs a new
 * simulation only when the tapped step is not the one already in the result.
 */
package app.zalreren.ui

import app.benefits.model.Ponderation
import com.fendedex.espaceclient.app.benefits.model.SuiviAdapter
import com.fendedex.espaceclient.app.zalreren.simulation.SimulerViewModel

internal class SimulationSelectionLambda(
    private val step: Ponderation,
    private val result: SuiviAdapter,
    private val viewModel: SimulerViewModel,
    private val idRcu: String,
    private val idPoste: String,
    private val idCategorie: String,
    private val idSousCategorie: String,
    private val idGroupActe: String?,
) : () -> Unit {
    override fun invoke() {
        // Tapping the step already shown only resets. For example, when step.id equals
        // result.idPonderation, no new simulation is launched.
        if (step.id == result.idPonderation) {
            viewModel.resetState()
        } else {
            viewModel.resetState()
            viewModel.launchSimulation(idRcu, idPoste, idCategorie, idSousCategorie, idGroupActe, step.id)
        }
    }
}
