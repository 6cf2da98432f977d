/*
 * Holds one selectable dialog entry: its text, optional details and selection callback.
 */
package app.zalreren.ui

data class DialogUiContent(
    val title: String,
    val description: String?,
    val details: List<String>?,
    val selected: Boolean,
    val onSelect: () -> Unit,
)
