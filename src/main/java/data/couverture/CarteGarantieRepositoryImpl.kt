package data.couverture

import api.ServiceFactory
import app.auth.CarteTpStore
import app.auth.FileResult
import app.documents.Site
import app.mock.ClientApi
import cache.CacheManager
import service.error.EmptyResponseException

class CarteGarantieRepositoryImpl(
    private val cacheManager: CacheManager,
    private val pdfDownloader: CarteTpStore,
    private val apiServiceFactory: ServiceFactory<ClientApi>,
) : CarteGarantieRepository {

    override suspend fun getCarteGarantie(site: Site): FileResult {
        val apiService = apiServiceFactory.get()
        // A null body throws EmptyResponseException. A body is saved as carte-garantie.pdf.
        return apiService.downloadGuaranteeTable(site.id)?.let { response ->
            pdfDownloader.saveTpStream(response.g().n0(), "carte-garantie.pdf")
        } ?: throw EmptyResponseException
    }

    override suspend fun hasCarteGarantie(site: Site): Boolean {
        // The cache key omits site.id, so one cached answer serves every site until it leaves the
        // cache.
        return cacheManager.cacheFor<Boolean>("HAS_CARTE_GARANTIE").getOrFetch("HAS_CARTE_GARANTIE") {
            val apiService = apiServiceFactory.get()
            apiService.checkGuaranteeTable(site.id)
        }
    }
}
