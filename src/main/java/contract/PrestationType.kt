package contract

/**
 * Kind of cover of a contract, as the backend's "prestation" code.
 */
enum class PrestationType(val value: String) {
    SANTE("SANTE"),
    PREVOYANCE("PREVOYANCE"),
}
