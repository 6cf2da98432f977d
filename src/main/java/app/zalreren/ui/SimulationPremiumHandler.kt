/*
 * Runs the same flow as SimulationAmountHandler, but the parsed value goes to refractionRight;
 * refractionPrio is left out, so launchSimulation uses its own default for it.
 */
package app.zalreren.ui

import com.fendedex.espaceclient.app.zalreren.simulation.SimulerViewModel
import com.fendedex.espaceclient.app.benefits.model.SuiviAdapter

class SimulationPremiumHandler(
    val viewModel: SimulerViewModel,
    val idRcu: String,
    val posteName: String,
    val categorieName: String,
    val sousCategorieName: String,
    val groupeName: String?,
    val selectedOption: SuiviAdapter,
) : (String) -> Unit {
    override fun invoke(premiumValue: String) {
        // The € suffix is stripped before parsing and only the absolute value is kept, so a parsed
        // -30 becomes 30f; a null parse result sends null.
        val parsedPremium = viewModel.numberFormat.value.parse(premiumValue.removeSuffix("€"))?.let { Math.abs(it.toFloat()) }
        viewModel.launchSimulation(
            idRcu = idRcu,
            idPoste = posteName,
            idCategorie = categorieName,
            idSousCategorie = sousCategorieName,
            idGa = groupeName,
            realisation = selectedOption.idPonderation,
            refractionRight = parsedPremium,
        )
    }
}
