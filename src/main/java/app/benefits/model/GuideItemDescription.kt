/*
 * Pairs one label with its list of string values.
 */
package app.benefits.model

data class GuideItemDescription(
    val label: String,
    val values: List<String>
)
