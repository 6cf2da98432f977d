/*
 * Loads one reimbursement's details, with every lookup parameter bundled in a single
 * RemboursementDetailsRequestInfo.
 */
package repository.suivi

import app.documents.RemboursementDetails
import app.documents.RemboursementDetailsRequestInfo

interface RemboursementDetailsRepository {
    suspend fun getRemboursementDetails(info: RemboursementDetailsRequestInfo): RemboursementDetails
}
