package app.documents

/**
 * The summary page shown after the acts of a reimbursement holding several acts.
 */
data class RecapPrestations(
    val beneficiaires: List<String>,
    val nbActes: Int,
    val totaux: AmountSummary,
    val contacts: Site,
    val professionnelsDeSante: String,
) : PrestationsBase() {
    val totalRemboursement get() = totaux
    val userUniverseSite get() = contacts
    val prestatairesNames get() = professionnelsDeSante
}
