/*
 * Pairs an optional practitioner with an optional session; either may be null.
 */
package app.documents

data class SnrIaResponse(
    val praticien: PraticienSearch? = null,
    val seance: Seance? = null
)
