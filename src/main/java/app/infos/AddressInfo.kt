package app.infos

/**
 * The insured's postal address as one line, and its status: 1 while a change is being processed,
 * 2 otherwise (see DevisLabels).
 */
data class AddressInfo(
    val value: String,
    val status: Int,
)
