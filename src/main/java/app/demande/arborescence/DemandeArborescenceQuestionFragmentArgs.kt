package app.demande.arborescence

/**
 * Holds the identifier the navigator puts in the bundle under "identifier".
 */
data class DemandeArborescenceQuestionFragmentArgs(
    val identifier: String
)
