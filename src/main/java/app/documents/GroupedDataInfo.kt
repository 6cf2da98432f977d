/*
 * Groups string key-value entries under a single title.
 */
package app.documents

data class GroupedDataInfo(
    val title: String,
    val info: Map<String, String>,
)
