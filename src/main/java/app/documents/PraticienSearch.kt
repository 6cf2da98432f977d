package app.documents

/**
 * The practitioner entered during a request; each field stays null until it is given.
 */
data class PraticienSearch(
    var nom: String? = null,
    var codePostal: String? = null,
    var adeliOrRpps: String? = null,
)
