package app.model

/**
 * Answer of the free-text search: the matching specialities and professionals.
 */
data class SpecialitiesAndProfessionals(
    val specialities: List<SuiviAdapter>,
    val professionals: List<Professional>,
)
