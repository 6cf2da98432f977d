/*
 * Turns an entered amount into a simulation request: as a (String) -> Unit, it reuses the ids
 * fixed at construction and sends the parsed amount as refractionPrio.
 */
package app.zalreren.ui

import com.fendedex.espaceclient.app.zalreren.simulation.SimulerViewModel
import com.fendedex.espaceclient.app.benefits.model.SuiviAdapter

class SimulationAmountHandler(
    val viewModel: SimulerViewModel,
    val idRcu: String,
    val posteName: String,
    val categorieName: String,
    val sousCategorieName: String,
    val groupeName: String?,
    val selectedOption: SuiviAdapter,
) : (String) -> Unit {
    override fun invoke(amount: String) {
        // Only a trailing € is removed and the sign is dropped, so a format that reads -12.5
        // yields 12.5f; a null parse result is passed on as null.
        val parsedAmount = viewModel.numberFormat.value.parse(amount.removeSuffix("€"))?.let { Math.abs(it.toFloat()) }
        viewModel.launchSimulation(
            idRcu = idRcu,
            idPoste = posteName,
            idCategorie = categorieName,
            idSousCategorie = sousCategorieName,
            idGa = groupeName,
            realisation = selectedOption.idPonderation,
            refractionPrio = parsedAmount,
        )
    }
}
