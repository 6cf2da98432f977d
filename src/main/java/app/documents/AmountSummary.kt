package app.documents

import java.io.Serializable

/**
 * Totals of a reimbursement file: the expense, what the social security, this insurer
 * (malakoff) and other insurers paid, and what is left to the member.
 */
data class AmountSummary(
    val expenditure: Float,
    val socialSecurity: Float,
    val malakoff: Float,
    val otherInsuranceCompany: Float,
    val remainingAmount: Float,
) : Serializable {
    val total get() = expenditure
    val assuranceMaladie get() = socialSecurity
    val autresMutuelles get() = otherInsuranceCompany
    val votreCharge get() = remainingAmount
    val montantRemboursement get() = malakoff
    val montantCharge get() = remainingAmount
}
