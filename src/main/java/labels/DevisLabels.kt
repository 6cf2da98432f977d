package labels

/**
 * The backend codes of the account's enums, which the app keeps as their ordinal plus one (see
 * app.dispatch.EnumMatchers).
 */
object DevisLabels {
    /** Address status: 1 a change is being processed, 2 valid. */
    @JvmStatic
    fun addressStatusLabel(status: Int): String = when (status) {
        1 -> "EN_COURS"
        else -> "VALIDE"
    }

    /** RIB use: 1 refunds and contributions, 2 refunds only, 3 contributions only. */
    @JvmStatic
    fun ribTypeLabel(type: Int): String = when (type) {
        1 -> "PRESTATIONS_COTISATIONS"
        2 -> "PRESTATIONS"
        else -> "COTISATIONS"
    }

    /** RIB status: 1 being processed, 2 blocked, 3 valid, 4 unknown. */
    @JvmStatic
    fun ribStatusLabel(status: Int): String = when (status) {
        1 -> "EN_COURS"
        2 -> "BLOQUE"
        3 -> "VALIDE"
        else -> "INCONNU"
    }
}
