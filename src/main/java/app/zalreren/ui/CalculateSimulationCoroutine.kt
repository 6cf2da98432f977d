/*
 * Runs one simulation request and stores its outcome in the view model. It sets a loading flag and
 * clears the previous result. It starts the guarantee-card check alongside the repository call. On
 * success it saves every input and the result in the saved state handle, then refreshes. On
 * failure it records the error and clears both loading flags.
 */
package app.zalreren.ui

import com.fendedex.espaceclient.app.zalreren.simulation.SimulerViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.update

internal suspend fun CoroutineScope.calculateSimulationCoroutine(
        viewModel: SimulerViewModel,
        value: Int?,
        billedCharge: Float?,
        refundFee: Float?,
        surcharge: Float?,
        idPoste: String,
        idRcu: String,
        idCategorie: String,
        idSousCategorie: String,
        idGroupActe: String?,
) {
    viewModel.savedStateHandle["RESULT_KEY"] = null

    // && binds tighter than ||, so this is value != null or all three charges set. Only then is it
    // a content reload; otherwise the full loader shows a configuration title.
    if (value != null || billedCharge != null && refundFee != null && surcharge != null) {
        viewModel.state.update { it.copy(isContentReLoading = true) }
    } else {
        viewModel.state.update {
            it.copy(isLoading = true, loadingTitle = viewModel.fetchConfiguration(idPoste))
        }
    }

    // The same site is used for the card check, the settings call and the saved state.
    val site = viewModel.universeRepository.getUniverseRequest()
    // Checked in parallel with the simulation request
    val hasCarteJob = async { hasCarteGarantieCoroutine(viewModel, site) }

    runCatching {
        viewModel.simulationRepository.saveSettings(
                site.id,
                idRcu,
                idPoste,
                idCategorie,
                idSousCategorie,
                idGroupActe,
                value,
                billedCharge,
                refundFee,
                surcharge
        )
    }.onFailure {
        // Clears both loading flags, whichever one was set above.
        viewModel.state.update { state -> state.copy(isLoading = false, isContentReLoading = false, error = it as Exception) }
    }.onSuccess { result ->
        val hasCarteGarantie = hasCarteJob.await()
        // The result and its inputs are stored only after the card check returns.
        viewModel.savedStateHandle["RESULT_KEY"] = result
        viewModel.savedStateHandle["ID_POSTE_KEY"] = idPoste
        viewModel.savedStateHandle["ID_CATEGORIE_KEY"] = idCategorie
        viewModel.savedStateHandle["ID_SOUSCATEGORIE_KEY"] = idSousCategorie
        viewModel.savedStateHandle["ID_GROUPACTE_KEY"] = idGroupActe
        viewModel.savedStateHandle["SITE_KEY"] = site
        viewModel.savedStateHandle["HAS_CARTEGARANTIE_KEY"] = hasCarteGarantie
        viewModel.savedStateHandle["ID_RCU_KEY"] = idRcu

        viewModel.refreshSimulation(idPoste, idCategorie, idSousCategorie, result, idRcu, idGroupActe, site, hasCarteGarantie)
    }
}
