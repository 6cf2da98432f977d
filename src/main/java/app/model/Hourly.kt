/*
 * Holds one time range as start and end strings, with no parsing.
 */
package app.model

data class Hourly(val start: String, val end: String)
