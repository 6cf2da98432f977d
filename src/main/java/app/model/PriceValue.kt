/*
 * Pairs an optional integer value with an optional remnant string.
 */
package app.model

data class PriceValue(val remnant: String?, val value: Int?)
