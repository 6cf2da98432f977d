package config

/**
 * One entry of a backend configuration list (countries, street types, number complements): the
 * code sent back to the backend and the label shown.
 */
data class ConfigObject(
    val code: String,
    val label: String,
)
