/*
 * Gets a site's third-party payment card PDF, with or without a beneficiary. A status call runs
 * first, and only the first entry's active flag decides whether to download. If that check fails
 * and the beneficiary is known to the beneficiary repository, the lookup retries once without a
 * beneficiary. A null body on download gives FileResult.Failure rather than an exception.
 */
package data.couverture

import app.auth.CarteTpStore
import app.auth.FileResult
import app.beneficiaire.BeneficiaireRepository
import app.documents.Site
import app.mock.ClientApi
import app.network.ServiceFactory

class CarteTiersPayantRepositoryImpl(
    private val apiServiceFactory: ServiceFactory<ClientApi>,
    private val beneficiaireRepository: BeneficiaireRepository,
    private val pdfDownloader: CarteTpStore,
) : CarteTiersPayantRepository {

    override suspend fun getCarteTiersPayant(site: Site, beneficiaryId: String?): FileResult {
        val apiService = apiServiceFactory.get()
        // A null or empty id uses the site-wide status call. Otherwise the id is sent through
        // postCredentials.
        val beneficiaryIdForStatusCheck = if (beneficiaryId.isNullOrEmpty())
            apiService.getCarteTpStatus(site.id)
        else apiService.postCredentials(site.id, beneficiaryId)

        // An empty status list falls through to the fallback checks below.
        if (beneficiaryIdForStatusCheck.isNotEmpty() && beneficiaryIdForStatusCheck[0].active) {
            return this.downloadCarteTiersPayant(site, beneficiaryId)
        }

        // A call without a beneficiary has no fallback. This also stops the retry below after one
        // level.
        if (beneficiaryId.isNullOrEmpty()) {
            return FileResult.Failure
        }

        // Falls back to the card without a beneficiary
        if (beneficiaireRepository.getBeneficiaireByIdRcu(site, beneficiaryId) != null) {
            // The retry passes null, so it either downloads the card or returns Failure at the
            // check above.
            return this.getCarteTiersPayant(site, null)
        }
        return FileResult.Failure
    }

    suspend fun downloadCarteTiersPayant(site: Site, beneficiaryId: String?): FileResult {
        val apiService = apiServiceFactory.get()
        // An empty id is treated the same as null, which fetches the card without a beneficiary.
        val responseBody = if (beneficiaryId.isNullOrEmpty())
            apiService.postWalletToken(site.id)
        else apiService.getByDownloading(site.id, beneficiaryId)

        return responseBody?.use { response ->
            pdfDownloader.saveTpStream(response.byteStream(), "carte-tp.pdf")
        } ?: FileResult.Failure
    }
}
