/*
 * Pairs a legal information label with its value, both required strings.
 */
package app.model

data class Legal(val labelInfo: String, val valeurInfo: String)
