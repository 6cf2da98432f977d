/*
 * Lists the Hourly start-end ranges that belong to one named day.
 */
package app.model

data class Opening(val day: String, val hourlies: List<Hourly>)
