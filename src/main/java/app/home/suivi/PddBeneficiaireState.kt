/*
 * Shows a reimbursement request as a full-size DemandeItemCard, with its probable reimbursement
 * date as the start and its actual reimbursement date as the end.
 */
package app.home.suivi

import androidx.compose.runtime.Composable
import com.fendedex.espaceclient.app.ui.view.DemandeItemCard
import app.documents.ReimbursementStatus

@Composable
fun PddBeneficiaireState(demande: ReimbursementStatus.ReimbursementRequest) {
    DemandeItemCard(
        status = demande.status,
        dateStart = demande.probableReimbursementDate,
        dateEnd = demande.reimbursementDate,
        isCompact = false
    )
}
