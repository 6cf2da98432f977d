package routing

import app.documents.DemandSession
import app.documents.DemandeStep
import app.documents.DemandeType
import hilt.fragment.base.SnrStepNavigator

/**
 * The request flow: a quote goes from the beneficiary to its type, then to the summary; a
 * reimbursement goes through the care tree and the other-insurer question, then, for care that
 * the regime does not cover (SNR), through the info screen and the practitioner and session
 * details before the summary.
 */
class DemandeFlowState : DemandeRouter {
    override var session: DemandSession? = null
    private var routedType: DemandeType? = null
    private var snr = false

    override val type: DemandeType?
        get() = session?.typeDemande ?: routedType

    private val isSnr: Boolean
        get() = session?.isSnr ?: snr

    override fun route(type: DemandeType) {
        routedType = type
    }

    override fun setSnr(snr: Boolean) {
        this.snr = snr
    }

    override fun isRemboursement() = type == DemandeType.REMBOURSEMENT && !isSnr

    override fun reset() {
        session = null
        routedType = null
        snr = false
        navigator = SnrStepNavigator()
    }

    /** One navigator for the SNR screens of a request, so the session count chosen is kept. */
    private var navigator = SnrStepNavigator()

    override fun createNavigator() = navigator

    override fun nextStepFrom(step: DemandeStep): DemandeStep = when (step) {
        DemandeStep.STEP_SCAN_DOCUMENT -> DemandeStep.STEP_BENEFICIAIRE
        DemandeStep.STEP_BENEFICIAIRE ->
            if (type == DemandeType.DEVIS) DemandeStep.STEP_TYPE_SOIN_DEVIS else DemandeStep.STEP_TYPE_SOIN_REMBOURSEMENT
        DemandeStep.STEP_TYPE_SOIN_REMBOURSEMENT -> DemandeStep.STEP_REMBOURSEMENT_AUTRE_MUTUELLE
        DemandeStep.STEP_REMBOURSEMENT_AUTRE_MUTUELLE ->
            if (isSnr) DemandeStep.STEP_TYPE_SOIN_INFO else DemandeStep.STEP_FINALISATION_DEMANDE
        DemandeStep.STEP_TYPE_SOIN_INFO -> DemandeStep.STEP_SNR
        DemandeStep.STEP_TYPE_SOIN_DEVIS, DemandeStep.STEP_SNR, DemandeStep.STEP_FINALISATION_DEMANDE ->
            DemandeStep.STEP_FINALISATION_DEMANDE
        DemandeStep.STEP_NON_APPLICABLE -> DemandeStep.STEP_NON_APPLICABLE
    }
}
