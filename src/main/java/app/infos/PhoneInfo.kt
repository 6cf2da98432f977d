package app.infos

/**
 * The insured's phone number and its international prefix, as the backend gives them.
 */
data class PhoneInfo(
    val numero: String,
    val indicatif: String,
) {
    /** Prefix and number separated by a space, e.g. "+33 612345678"; an empty part is left out. */
    val formatedPhoneNumber: String
        get() = listOf(indicatif, numero).filter { it.isNotEmpty() }.joinToString(" ")
}
