package mapper

import app.login.universe.UniverseSite
import app.model.UniverseGroup

/**
 * One UniverseSite per universe: its site code, flagged when the user is the main insured there.
 */
fun List<UniverseGroup>.toUniverseSites(): Array<UniverseSite> =
    map { UniverseSite(it.site.value, it.contracts.any { contract -> contract.assurePrincipal }) }.toTypedArray()
