package app.messaging

/**
 * The push message types, kept as their ordinal plus one (see app.dispatch.EnumMatchers): 1 a
 * message on a request, 2 and 3 a reimbursement, 4 rights ending (PDD), 5 the tiers-payant card,
 * 6 any other type.
 */
object PushTypes {
    /** The type code that the push message's "type" field carries. */
    @JvmStatic
    fun code(type: Int): String = when (type) {
        1 -> "MESSAGE"
        2 -> "REMBOURSEMENT"
        3 -> "REMBOURSEMENT_TIERS_PAYANT"
        4 -> "PDD"
        5 -> "CARTE_TP"
        else -> "AUTRE"
    }
}
