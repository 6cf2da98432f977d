/*
 * Holds an optional act id and description with detail text lines.
 */
package app.benefits.model

data class ActDescription(
        val actId: Int?,
        val description: String?,
        val details: List<String>
)
