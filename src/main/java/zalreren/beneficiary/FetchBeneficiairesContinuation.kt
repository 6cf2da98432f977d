/*
 * Loads beneficiaries for the current universe request and writes the outcome into the view
 * model's state flow. A CodedServiceError stops loading and stores that error, and any other
 * failure is rethrown to the caller. On success, the main insured person's first name gets an
 * extra "(Vous)" line before the list is stored.
 */
package zalreren.beneficiary

import app.benefits.model.Beneficiaire
import com.fendedex.espaceclient.app.zalreren.beneficiary.BeneficiairesViewModel
import kotlinx.coroutines.flow.update
import app.logging.Logger
import service.error.CodedServiceError

suspend fun BeneficiairesViewModel.fetchBeneficiaires() {
    // runCatching also catches cancellation, but only CodedServiceError is kept, so cancellation
    // and other exceptions still propagate.
    runCatching {
        beneficiairesRepository.loadHistory(universeRepository.getUniverseRequest())
    }.onFailure { e ->
        Logger.log("[fetchBeneficiaires] - FAIL - $e")
        if (e is CodedServiceError) {
            state.update { prev -> prev.copy(isLoading = false, error = e) }
        } else {
            throw e
        }
    }.onSuccess { beneficiaires ->
        Logger.log("[fetchBeneficiaires] - SUCESS - $beneficiaires")
        // The main insured person is labelled as the current user
        val updatedBeneficiaires = beneficiaires.map {
            if (it.assurePrincipal) {
                // For example, "Marc" becomes "Marc\n(Vous)", and the id and flag stay the same.
                Beneficiaire(it.idRcu, "${it.prenom}\n(Vous)", it.assurePrincipal)
            } else {
                it
            }
        }

        state.update { prev ->
            prev.copy(isLoading = false, beneficiaires = updatedBeneficiaires)
        }
    }
}
