/*
 * Spending summary that holds the total spent, the reimbursement amounts by type, the spending per
 * expense code with its label, and the beneficiaries. Every field defaults to zero or empty.
 */
package synthesis

import app.documents.Beneficiaire
import app.expense.ExpenseCategory as CodeActe
import app.reimbursement.RemboursementType

data class Synthesis(
    val depensesTotal: Float = 0F,
    val remboursements: List<Remboursement> = emptyList(),
    val depenses: List<Depense> = emptyList(),
    val beneficiaires: List<Beneficiaire> = emptyList()
) {
    data class Remboursement(
        val type: RemboursementType,
        val montant: Float
    )

    data class Depense(
        val codeActe: CodeActe,
        val libelleActe: String,
        val montant: Float
    )
}
