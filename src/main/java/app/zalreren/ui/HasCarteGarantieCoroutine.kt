/*
 * Reports whether the given site has a guarantee card by asking the view model's repository.
 */
package app.zalreren.ui

import app.documents.Site
import com.fendedex.espaceclient.app.zalreren.simulation.SimulerViewModel

internal suspend inline fun hasCarteGarantieCoroutine(viewModel: SimulerViewModel, site: Site): Boolean {
    return viewModel.carteGarantieRepository.hasCarteGarantie(site)
}
