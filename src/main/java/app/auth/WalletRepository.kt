/*
 * Fetches a site's Google Pay wallet through a newly created ClientApi service on each call and
 * returns its walletUrl, or null when the response is null.
 */
package app.auth

import app.documents.Site
import app.mock.ClientApi
import app.network.ServiceFactory

class WalletRepositoryImpl constructor(
    private val walletBffApiServiceFactory: ServiceFactory<ClientApi>
) : BodyReader {

    override suspend fun readBody(site: Site): String? {
        return walletBffApiServiceFactory.create().getGooglePayWallet(site.siteId)?.walletUrl
    }
}
