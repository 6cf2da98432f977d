package app.documents

/**
 * A care type's sub-types screen of the reimbursement care tree: its title, an optional note and
 * the sub-types to choose from. id is the code of the care type it belongs to.
 */
data class SubTypeDetails(
    val id: String,
    val titre: String,
    val note: String?,
    val items: List<CareItem.CareSubType>,
)
