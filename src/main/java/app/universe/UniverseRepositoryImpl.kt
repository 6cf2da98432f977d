/*
 * Loads universe groups from a client API through a named cache and keeps the user's selected site
 * as a string in SharedPreferences. In loadUniverses, the lambda passed to getOrLoad creates a
 * client, fetches the JSON universes and maps each one, with its contracts, to domain objects.
 * getUniverseRequest reads the stored site and throws MissingUniverseError when the key is absent.
 * observeRequest writes the key and observeUniverses removes it, so after a removal
 * getUniverseRequest throws until a site is written again.
 */
package app.universe

import android.content.SharedPreferences
import app.documents.Site
import app.mock.ClientApi
import app.model.UniverseGroup
import cache.CacheManager
import com.fendedex.espaceclient.data.dto.JsonUniverse
import contract.ContractInfo
import contract.ContractOrderPrestation
import contract.PrestationType
import app.network.ServiceFactory
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import service.error.MissingUniverseError

private const val SP_UNIVERSE_SITE_KEY = "SP_UNIVERSE_SITE_KEY"

class UniverseRepositoryImpl(
    private val universeBffApiServiceFactory: ServiceFactory<ClientApi>,
    private val sharedPreferences: SharedPreferences,
    private val cacheManager: CacheManager,
    private val dispatcher: CoroutineDispatcher
) : UniverseRepository {

    override suspend fun loadUniverses(): List<UniverseGroup> {
        withContext<Unit>(dispatcher) {
            universeBffApiServiceFactory.create()
        }

        val cache = cacheManager.getCache("univers_cache")
        return cache.getOrLoad("univers_cache") {
            val client = universeBffApiServiceFactory.create()

            // The site text is trimmed and matched to Site entries ignoring case, and any text
            // that no entry matches becomes Site.AppMobile rather than an error.
            fun JsonUniverse.toUniverseGroup() = UniverseGroup(
                site = Site.entries.firstOrNull { entry -> entry.value.equals(this.site.trim(), ignoreCase = true) }
                    ?: Site.AppMobile,
                contracts = this.contracts.map {
                    // Unmatched prestation or order codes fall back to the first entry of their
                    // enum, null validity dates become empty strings, and description is always
                    // left empty.
                    ContractInfo(
                        numContract = it.numContract,
                        assurePrincipal = it.assurePrincipal,
                        codeGestion = it.codeOg,
                        codeEl = it.codeEl,
                        radiePlus2Ans = it.radiePlus2Ans,
                        radieMoins2Ans = it.radieMoins2Ans,
                        prestationType = PrestationType.entries.firstOrNull { type -> type.value == it.prestation }
                            ?: PrestationType.entries.first(),
                        startDate = it.debutValidite ?: "",
                        endDate = it.finValidite ?: "",
                        contractOrder = ContractOrderPrestation.entries.firstOrNull { order -> order.value == it.ordrePrestation }
                            ?: ContractOrderPrestation.entries.first(),
                        description = ""
                    )
                }
            )

            client.getUniverses().map { it.toUniverseGroup() }
        }
    }

    @Throws(MissingUniverseError::class)
    override fun getUniverseRequest(): Site {
        val universe = sharedPreferences.getString(SP_UNIVERSE_SITE_KEY, null) ?: throw MissingUniverseError

        // Only a missing key throws: a stored value that no Site entry matches is returned as
        // Site.AppMobile.
        val site = Site.entries.firstOrNull { it.value.equals(universe.trim(), ignoreCase = true) } ?: Site.AppMobile
        return site
    }

    override fun observeRequest(site: Site) {
        // apply() commits asynchronously; the stored site.value is the same text that
        // getUniverseRequest matches back to a Site.
        return sharedPreferences.edit().putString(SP_UNIVERSE_SITE_KEY, site.value).apply()
    }

    override fun observeUniverses() {
        return sharedPreferences.edit().remove(SP_UNIVERSE_SITE_KEY).apply()
    }
}
