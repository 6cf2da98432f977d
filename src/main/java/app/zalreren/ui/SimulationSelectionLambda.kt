package app.zalreren.ui

import app.benefits.model.Ponderation
import com.fendedex.espaceclient.app.benefits.model.SimulationOption
import com.fendedex.espaceclient.app.zalreren.simulation.SimulerViewModel

internal class SimulationSelectionLambda(
    private val step: Ponderation,
    private val result: SimulationOption,
    private val viewModel: SimulerViewModel,
    private val idPoste: String,
    private val idCategorie: String,
    private val idSousCategorie: String,
    private val idGroupActe: String,
    private val idRcu: String,
) : () -> Unit {
    override fun invoke() {
        // Picking the step already used by the shown result resets the state instead of running
        // the same simulation again.
        if (step.id == result.id) {
            viewModel.resetState()
        } else {
            viewModel.launchSimulation(idPoste, idCategorie, idSousCategorie, idGroupActe, idRcu, step.id)
        }
    }
}
