package app.documents

/**
 * The steps of a request. The order counts: DemandeBaseFragment picks the header image and the
 * stepper by ordinal.
 */
enum class DemandeStep {
    STEP_SCAN_DOCUMENT,
    STEP_NON_APPLICABLE,
    STEP_TYPE_SOIN_INFO,
    STEP_BENEFICIAIRE,
    STEP_TYPE_SOIN_REMBOURSEMENT,
    STEP_REMBOURSEMENT_AUTRE_MUTUELLE,
    STEP_TYPE_SOIN_DEVIS,
    STEP_SNR,
    STEP_FINALISATION_DEMANDE,
}
