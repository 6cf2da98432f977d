/*
 * Loads a professional's details for the detail screen. The state goes to Loading, the repository
 * is queried with the current universe request plus the given identity and address fields, and the
 * result is published as Ready.
 */
package app.professional

import com.fendedex.espaceclient.app.psv.appointment.detail.ProfessionalDetailViewModel
import logging.Logger

suspend fun fetchProfessional(
    model: ProfessionalDetailViewModel,
    uidPs: String,
    civility: String,
    lastName: String,
    line1: String,
    line2: String
) {
    model.state.value = DetailUiState.Loading
    Logger.log("[fetchProfessional] - START")
    // If this call throws, the state stays Loading and the exception propagates to the caller.
    val fetchedProfessional = model.repository.fetchProfessional(
        model.universeRepository.getUniverseRequest(),
        uidPs,
        civility,
        lastName,
        line1,
        line2
    )
    Logger.log("[fetchProfessional] - SUCCESS - $fetchedProfessional")
    model.state.value = DetailUiState.Ready(fetchedProfessional)
}
