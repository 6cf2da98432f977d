package app.documents

/**
 * What identifies a reimbursement file for GET v1/remboursements.
 */
data class RemboursementDetailsRequestInfo(
    val site: Site,
    val numeroDossier: String,
    val dateRemboursement: String,
)
