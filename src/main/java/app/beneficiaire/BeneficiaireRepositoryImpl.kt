/*
 * Serves a site's beneficiaries from the "Beneficiaire" cache, keyed by site code. Every lookup
 * except getIdRcus goes through loadBeneficiaires, which hands fetchBeneficiaires to the cache as
 * its loader. fetchBeneficiaires calls the API on the injected dispatcher and maps each result
 * with toBeneficiaire. clearCachedBeneficiareData empties that cache.
 */
package app.beneficiaire

import app.mock.ClientApi
import cache.CacheManager
import app.documents.Beneficiaire
import app.documents.Site
import service.error.ServiceError
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import app.network.ServiceFactory
import mappers.toBeneficiaire

class BeneficiaireRepositoryImpl(
    private val cacheManager: CacheManager,
    private val beneficiaireBffApiServiceFactory: ServiceFactory<ClientApi>,
    private val dispatcher: CoroutineDispatcher
) : BeneficiaireRepository {
    override suspend fun getBeneficiaire(site: Site, noPersonneGarantie: String): Beneficiaire? {
        return loadBeneficiaires(site).firstOrNull { it.noPersonneGarantie == noPersonneGarantie }
    }

    override suspend fun getIdRcus(site: Site): List<String> {
        // This call does not use the cache. A null idRcu becomes an empty string, and passing that
        // to getBeneficiaireByIdRcu selects the principal insured.
        return beneficiaireBffApiServiceFactory.create().validateSaleCode(site.code).map { it.idRcu.orEmpty() }
    }

    override suspend fun getBeneficiaireByIdRcu(
        site: Site,
        idRcu: String
    ): Beneficiaire? {
        // An empty idRcu matches on isAssurePrincipal instead of on equality, so ("") returns the
        // principal insured and ("42") returns the first beneficiary whose idRcu is "42".
        return loadBeneficiaires(site).firstOrNull { if (idRcu.isEmpty()) it.isAssurePrincipal else it.idRcu == idRcu }
    }

    override suspend fun isChildren(site: Site, idRcu: String): Boolean {
        // A missing beneficiary gives null, and null compared with "Enfant" yields false.
        return getBeneficiaireByIdRcu(site, idRcu).let { it?.typeBeneficiaire == "Enfant" }
    }

    override suspend fun getBeneficiairePrincipal(site: Site): Beneficiaire? {
        // This goes through getBeneficiaires, so an empty list throws ServiceError.INSTANCE
        // instead of returning null.
        return getBeneficiaires(site).firstOrNull { it.isAssurePrincipal }
    }

    override suspend fun getBeneficiaires(site: Site): List<Beneficiaire> {
        return loadBeneficiaires(site).ifEmpty { throw ServiceError.INSTANCE }
    }

    override suspend fun clearCachedBeneficiareData() {
        withContext(dispatcher) {
            cacheManager.clear("Beneficiaire")
        }
    }
    private suspend fun loadBeneficiaires(site: Site) = cacheManager.getCache("Beneficiaire").load(site.code) {
        fetchBeneficiaires(site)
    }

    private suspend fun fetchBeneficiaires(site: Site) = withContext(dispatcher) {
        beneficiaireBffApiServiceFactory.create().getBeneficiary(site.code).map { it.toBeneficiaire() }
    }
}
