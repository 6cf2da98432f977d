package app.model

/**
 * A speciality offered by the search: its label, its key, whether the backend knows it and
 * whether it can be consulted remotely.
 */
data class SuiviAdapter(
    val label: String,
    val key: String,
    val isKnown: Boolean?,
    val isRemotely: Boolean?,
)
