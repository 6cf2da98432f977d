package app.zalreren.ui

import com.fendedex.espaceclient.app.zalreren.simulation.SimulerViewModel
import model.SimulationOption

/**
 * Same as the amount handler, but the parsed value goes in as premium, not amountPaye.
 */
class SimulationPremiumHandler(
    val viewModel: SimulerViewModel,
    val posteName: String,
    val categorieName: String,
    val sousCategorieName: String,
    val groupeName: String,
    val idSelectedGroupeActe: String,
    val selectedOption: SimulationOption,
) : (String) -> Unit {
    override fun invoke(premiumValue: String) {
        // Only a trailing "€" is removed, and abs turns "-8€" into a premium of 8.0.
        val parsedPremium = viewModel.numberFormat.value.parse(premiumValue.removeSuffix("€"))?.let { Math.abs(it.toFloat()) }
        viewModel.launchSimulation(
            posteName = posteName,
            categorieName = categorieName,
            sousCategorieName = sousCategorieName,
            groupeActesName = groupeName,
            idCou = idSelectedGroupeActe,
            idActeAssurantiel = selectedOption.id,
            premium = parsedPremium,
        )
    }
}
