package app.home.suivi

import androidx.compose.runtime.Composable
import com.fendedex.espaceclient.app.ui.view.DemandeItemCard
import app.documents.ReimbursementStatus

@Composable
fun PddBeneficiaireState(demande: ReimbursementStatus.ReimbursementRequest) {
    // Details are always shown; the request's state and both dates are passed unchanged.
    DemandeItemCard.renderDemandeItem(
        etatDemande = demande.etatDemande,
        dateDemande = demande.dateDemande,
        dateTraitement = demande.dateTraitement,
        showDetails = true
    )
}
