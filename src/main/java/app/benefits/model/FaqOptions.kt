/*
 * Groups a list of FaqItem entries with a separate FaqItem button.
 */
package app.benefits.model

data class FaqOptions(
    val list: List<FaqItem>,
    val button: FaqItem
)
