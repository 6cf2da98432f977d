package app.documents

/**
 * A reimbursement file: its totals, its acts, and recipientType 1 when paid to a professional or
 * a legal person, else 2.
 */
data class RemboursementDetails(
    val totalAmounts: AmountSummary,
    val recipientType: Int,
    val actes: List<ActePrestation>,
    val professionnelsSante: List<String>,
) {
    val totaux get() = totalAmounts
    val destinataireType get() = recipientType
    val professionnelsDeSante get() = professionnelsSante
}
