/*
 * One session's cost and date, both nullable until known.
 */
package app.documents

data class Seance(
    var fraisSoin: Double? = null,
    var dateSoin: String? = null
)
