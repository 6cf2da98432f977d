/*
 * Immutable label and url pair, one entry of a FAQ listing.
 */
package app.benefits.model

data class FaqItem(val label: String,
                   val url: String)
