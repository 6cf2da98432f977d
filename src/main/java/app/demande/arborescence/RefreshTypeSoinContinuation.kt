/*
 * Picks a token request by the session's period. Refund sessions request a token with the universe
 * request, devis sessions fetch one, and any other period requests nothing.
 */
package app.demande.arborescence

import androidx.lifecycle.viewModelScope
import app.documents.DemandeType
import com.fendedex.espaceclient.app.demande.remboursement.arborescencesoin.DemandeArborescenceTypeSoinViewModel
import kotlinx.coroutines.launch

suspend fun DemandeArborescenceTypeSoinViewModel.refreshTypeSoin() {
    when (demandeSessionRepository.period) {
        DemandeType.REMBOURSEMENT -> arborescenceRemboursementRepository.requestToken(universeRepository.universeRequest)
        DemandeType.DEVIS -> arborescenceDevisRepository.fetchToken()
        else -> { }
    }
    viewModelScope.launch(dispatcher) {
    }
}
