/*
 * Pairs a text label with a flag saying whether it is active.
 */
package app.model

data class Characteristic(val active: Boolean, val label: String)
