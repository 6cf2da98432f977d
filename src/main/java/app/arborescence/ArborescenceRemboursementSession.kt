/*
 * Mutable in-memory holder for one reimbursement tree: the current top level plus appended
 * sub-type and question details.
 */
package app.arborescence

import app.documents.QuestionDetails
import app.documents.SubTypeDetails
import app.documents.TypeDetails

data class ArborescenceRemboursementSession(
	var typeDetails: TypeDetails? = null,
	val sousTypeDetails: MutableList<SubTypeDetails> = mutableListOf(),
	val questionDetails: MutableList<QuestionDetails> = mutableListOf())
