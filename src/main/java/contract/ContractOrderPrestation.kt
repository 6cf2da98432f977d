package contract

/**
 * Whether a contract pays first or as a complement, as the backend's "ordrePrestation" code.
 */
enum class ContractOrderPrestation(val value: String?) {
    PREMIER("1"),
    SECOND("2"),
}
