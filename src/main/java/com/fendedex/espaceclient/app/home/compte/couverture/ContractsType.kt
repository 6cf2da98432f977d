package com.fendedex.espaceclient.app.home.compte.couverture

/**
 * Kind of a contract: the principal or complementary health cover, or a provident contract.
 */
enum class ContractsType { PRINCIPAL, COMPLEMENTAIRE, PREVOYANCE }
