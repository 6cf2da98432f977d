/*
 * Supplies the list of bénéficiaires for a site from a named cache, running on the injected
 * dispatcher. When the loader runs, it fetches DTOs for site.id from the ClientApi service and
 * maps each one to a Beneficiaire built from idRcu, prenom and assurePrincipal.
 */
package app.remote

import app.benefits.model.Beneficiaire
import cache.CacheManager
import app.documents.Site
import app.mock.ClientApi
import app.network.ServiceFactory
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class BeneficiairesRepositoryImpl(
    private val cacheManager: CacheManager,
    private val serviceFactory: ServiceFactory<ClientApi>,
    private val dispatcher: CoroutineDispatcher
) : ItemHistorySource {

    override suspend fun loadHistory(site: Site): List<Beneficiaire> =
        withContext(dispatcher) {
            // The entry key is a constant string not derived from site, so every site reads and
            // fills the same cache entry.
            return@withContext cacheManager.getCache("BENEFICIAIRES_ZALREREN_CACHE_NAME")
                .getOrLoad("BENEFICIAIRES_ZALREREN_CACHE_NAME") {
                    val service = serviceFactory.get()
                    service.getSimulationBeneficiaires(site.id).map { beneficiairesDto ->
                        Beneficiaire(
                            beneficiairesDto.idRcu,
                            beneficiairesDto.prenom,
                            beneficiairesDto.assurePrincipal
                        )
                    }
                }
        }
}
