package app.login.universe

import app.documents.Site
import com.fendedex.espaceclient.app.login.univers.LoginChooseUniverseViewModel

/**
 * Stores the chosen universe [site] through the universe repository of the
 * [LoginChooseUniverseViewModel].
 */
internal class StoreUniverseSiteContinuation(
    private val model: LoginChooseUniverseViewModel,
    private val site: Site,
) {
    /**
     * Every call sends the site given at construction, so calling it twice repeats the same
     * request.
     */
    suspend operator fun invoke() {
        model.universeRepository.observeRequest(site)
    }
}
