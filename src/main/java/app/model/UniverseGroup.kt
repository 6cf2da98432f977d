package app.model

import app.documents.Site
import contract.ContractInfo

/**
 * A universe (site) of the user with its contracts.
 */
data class UniverseGroup(
    val site: Site,
    val contracts: List<ContractInfo>,
)
