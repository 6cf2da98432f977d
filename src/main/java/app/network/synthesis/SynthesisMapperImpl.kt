/*
 * Converts synthesis response DTOs into domain objects. Semester entries become SynthesisSemester
 * values with a DateUtil.Semester date range. A synthesis response becomes a Synthesis whose
 * reimbursements and expenses are matched to enum entries by their codes.
 */
package app.network.synthesis

import app.documents.Beneficiaire
import app.expense.ExpenseCategory
import app.reimbursement.RemboursementType
import com.fendedex.espaceclient.data.dto.synthesis.JsonSemesterResponse
import com.fendedex.espaceclient.data.dto.synthesis.JsonSynthesisResponse
import app.ui.DateUtil
import synthesis.Synthesis
import synthesis.SynthesisSemester

class SynthesisMapperImpl : SynthesisMapper {
    /**
     * Each response yields one semester built from its start and end dates, client and expenses,
     * so an empty list gives an empty result.
     */
    override fun mapItems(result: List<JsonSemesterResponse>): ArrayList<SynthesisSemester> {
        return result.map {
            SynthesisSemester(DateUtil.Semester(it.debut, it.fin), it.client, it.depenses)
        } as ArrayList<SynthesisSemester>
    }

    override fun toSynthesisResult(result: JsonSynthesisResponse): Synthesis {
        // Unknown codes fall back to a default entry of each enum
        return Synthesis(result.depensesTotal, result.remboursements.map {
            val type = it.type
            Synthesis.Remboursement(
                RemboursementType.values().firstOrNull { entry -> entry.value == type }
                    ?: RemboursementType.values()[1],
                it.montant
            )
        }, result.depenses.map {
            // Matching uses codeActe against ExpenseCategory.value, while the label and amount are
            // carried over unchanged, so an expense with an unmatched code still keeps its own
            // libelleActe.
            val codeActe = it.codeActe
            Synthesis.Depense(
                ExpenseCategory.values().firstOrNull { entry -> entry.value == codeActe }
                    ?: ExpenseCategory.values()[0],
                it.libelleActe,
                it.montant
            )
        }, result.beneficiaires.map {
            Beneficiaire(it.idRcu, it.prenom)
        })
    }
}
