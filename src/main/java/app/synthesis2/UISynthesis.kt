/*
 * Holds the data for a synthesis view, reordering the expense list once at construction and
 * offering a lookup of reimbursements by type that never returns null.
 */
package app.synthesis2

import app.expense.ExpenseCategory
import app.reimbursement.RemboursementType
import synthesis.Synthesis.Depense
import synthesis.Synthesis.Remboursement
import synthesis.SynthesisBeneficiaire
import synthesis.SynthesisSemester
import java.util.Collections

data class UiSynthesis(
    val depensesTotal: Float,
    val remboursements: List<Remboursement>,
    val depenses: MutableList<Depense>,
    val beneficiaries: List<SynthesisBeneficiaire>,
    val idBeneficiary: String?,
    val semesters: List<SynthesisSemester>,
    val semesterSelectedPosition: Int
) {

    init {
        // Moves the first expense of the "other" category to the end of the list
        val index = depenses.indexOfFirst { it.codeActe == ExpenseCategory.OTHER }
        if (index != -1) {
            // This is a swap, not a move: [OTHER, A, B] becomes [B, A, OTHER], and the list passed
            // in is itself changed.
            Collections.swap(depenses, index, depenses.size - 1)
        }
    }

    /**
     * Returns the first reimbursement of the given type, or a new one built with 0f when none
     * matches.
     */
    fun findRemboursement(type: RemboursementType): Remboursement {
        return remboursements.find { it.type == type } ?: Remboursement(type, 0f)

    }
}
