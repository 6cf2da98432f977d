/*
 * Included and not-included string lists, plus a label for the latter.
 */
package app.benefits.model

data class IncludeNotIncludeDescription(
        val included: List<String>,
        val notIncluded: List<String>,
        val notIncludedLabel: String
)
