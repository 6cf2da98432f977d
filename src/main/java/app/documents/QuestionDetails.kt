package app.documents

/**
 * A question of the reimbursement care tree and its answers. id is the code of the care item that
 * asks it.
 */
data class QuestionDetails(
    val id: String,
    val question: String,
    val items: List<CareItem.CareResponse>,
)
