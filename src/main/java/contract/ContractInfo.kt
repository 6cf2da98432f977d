package contract

/**
 * A contract of a universe as GET v1/assure/univers gives it.
 */
data class ContractInfo(
    val numContract: String,
    val assurePrincipal: Boolean,
    val codeGestion: String,
    val codeEl: String,
    val radiePlus2Ans: Boolean,
    val radieMoins2Ans: Boolean,
    val prestationType: PrestationType,
    val startDate: String,
    val endDate: String,
    val contractOrder: ContractOrderPrestation,
    val description: String,
) {
    /**
     * 1 when struck off for more than two years, 2 when struck off for less, 3 when in force.
     */
    val status: Int
        get() = when {
            radiePlus2Ans -> 1
            radieMoins2Ans -> 2
            else -> 3
        }

    /**
     * A contract whose validity has not started yet (ISO dates compare as strings).
     */
    val unavailable: Boolean
        get() = startDate > java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.FRANCE).format(java.util.Date())
}
