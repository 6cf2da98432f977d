package app.reimbursement

import app.documents.RemboursementDetailsRequestInfo
import com.fendedex.espaceclient.app.home.suivi.remboursementdetails.RemboursementDetailsViewModel

/**
 * Get details of a reimbursement
 *
 * @param viewModel The viewModel
 * @param remboursementId The reimbursement id
 * @param contractId The contract id
 */
suspend fun fetchRemboursementDetails(
    viewModel: RemboursementDetailsViewModel,
    remboursementId: String,
    contractId: String
) {
    // Assigning LiveData.value must happen on the main thread, so call this from a main-thread
    // coroutine. The site is read again on every call.
    viewModel.details.value = viewModel.remboursementDetailsRepository.getRemboursementDetails(
        RemboursementDetailsRequestInfo(
            viewModel.universeRepository.getUniverseRequest(),
            remboursementId,
            contractId
        )
    )
}
