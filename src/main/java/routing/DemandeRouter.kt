package routing

import app.documents.DemandSession
import app.documents.DemandeStep
import app.documents.DemandeType
import domain.TypeDemande
import hilt.fragment.base.SnrStepNavigator

/**
 * Knows the kind of the request being made and which step follows each step of its flow.
 * DemandeFlowState is the implementation the app binds.
 */
interface DemandeRouter {
    var session: DemandSession?
    val type: DemandeType?
    val demandeType: DemandeType? get() = type

    /** A reimbursement is a new request, a quote a complementary one; null before routing. */
    fun getTypeDemande(): TypeDemande? = when (type) {
        DemandeType.REMBOURSEMENT -> TypeDemande.NOUVELLE_DEMANDE
        DemandeType.DEVIS -> TypeDemande.COMPLEMENTAIRE
        null -> null
    }

    fun route(type: DemandeType)
    fun setSnr(snr: Boolean)
    fun isRemboursement(): Boolean
    fun reset()
    fun createNavigator(): SnrStepNavigator
    fun nextStepFrom(step: DemandeStep): DemandeStep

    // The callers ask for the next step under these names too.
    fun stepFor(step: DemandeStep) = nextStepFrom(step)
    fun destinationFor(step: DemandeStep) = nextStepFrom(step)
    fun navigate(step: DemandeStep) = nextStepFrom(step)
}
