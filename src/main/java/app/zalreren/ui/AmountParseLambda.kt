/*
 * Turns a typed amount into a number and reruns the simulation with it, keeping the current
 * identifiers and the weighting id from the shown result.
 */
package app.zalreren.ui

import com.fendedex.espaceclient.app.benefits.model.SuiviAdapter
import com.fendedex.espaceclient.app.zalreren.simulation.SimulerViewModel
import java.text.ParseException

class AmountParseLambda(
    private val viewModel: SimulerViewModel,
    private val idRcu: String,
    private val idPoste: String,
    private val idCategorie: String,
    private val idSousCategorie: String,
    private val idGroupActe: String?,
    private val result: SuiviAdapter,
) : (String) -> Unit {
    override fun invoke(value: String) {
        // Only the text before the euro sign is parsed, so "12 €" becomes "12 ". Text without the
        // sign is parsed whole. Text that cannot be parsed gives a null amount.
        val amount = try { viewModel.numberFormat.value.parse((value.substringBefore("\u20ac"))) } catch (e: ParseException) { null }
        viewModel.launchSimulation(idRcu, idPoste, idCategorie, idSousCategorie, idGroupActe, result.idPonderation, amount?.toFloat())
    }
}
