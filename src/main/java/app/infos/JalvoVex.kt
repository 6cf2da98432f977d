package app.infos

/**
 * One bank account (RIB) of the insured. type: 1 refunds and contributions, 2 refunds, 3
 * contributions; status: 1 being processed, 2 blocked, 3 valid, 4 unknown (see DevisLabels).
 * names are the beneficiaries that have no RIB of their own.
 */
data class JalvoVex(
    val titulaire: String,
    val iban: String,
    val bic: String,
    val type: Int,
    val status: Int,
    val names: List<String>,
)
