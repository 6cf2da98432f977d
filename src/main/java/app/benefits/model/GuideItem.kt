/*
 * Optional group id and icon, a header label, and GuideItemDescription lists.
 */
package app.benefits.model

data class GuideItem(
    val groupeActesId: String?,
    val headerIcon: String?,
    val headerLabel: String,
    val lists: List<GuideItemDescription>
)
