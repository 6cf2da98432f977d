/*
 * Serves a site's guarantee card in two ways. It downloads the PDF and saves it through the card
 * store as "carte-garantie.pdf". It also answers whether the site has a card, by wrapping the
 * details call in a named cache.
 */
package data.couverture

import app.auth.CarteTpStore
import app.auth.FileResult
import app.documents.Site
import app.mock.ClientApi
import app.network.ServiceFactory
import cache.CacheManager
import service.error.EmptyResponseException

class CarteGarantieRepositoryImpl(
    private val cacheManager: CacheManager,
    private val pdfDownloader: CarteTpStore,
    private val apiServiceFactory: ServiceFactory<ClientApi>,
) : CarteGarantieRepository {

    override suspend fun getCarteGarantie(site: Site): FileResult {
        val apiService = apiServiceFactory.get()
        // use closes the response body once the stream is saved. A null body throws
        // EmptyResponseException instead of returning a failure result.
        return apiService.getPdf(site.id)?.use { response ->
            pdfDownloader.saveTpStream(response.byteStream(), "carte-garantie.pdf")
        } ?: throw EmptyResponseException
    }

    override suspend fun hasCarteGarantie(site: Site): Boolean {
        // The cache key includes site.id, so each site keeps its own cached answer.
        return cacheManager.getCache("HAS_CARTE_GARANTIE").getOrLoad("HAS_CARTE_GARANTIE_${site.id}") {
            val apiService = apiServiceFactory.get()
            apiService.getDetails(site.id)
        }
    }
}
