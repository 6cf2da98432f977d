package app.model

/**
 * One page of professionals with its position in the whole result.
 */
data class PddBeneficiaireState(
    val pagination: PaginationResponse,
    val professionals: List<Professional>,
)
