package synthesis

import app.documents.Beneficiaire

/**
 * With every default the synthesis is empty: zero total and no lists.
 */
data class Synthesis(
    val depensesTotal: Float = 0F,
    val remboursements: List<Remboursement> = emptyList(),
    val depenses: List<Depenses> = emptyList(),
    val beneficiaires: List<Beneficiaire> = emptyList()
) {
    data class Remboursement(
        val type: RemboursementType,
        val montant: Float
    )

    data class Depenses(
        val codeActe: CodeActe,
        val libelleActe: String,
        val montant: Float
    )
}
