/*
 * Turns a DemandeTarget into a tokenized web URI and publishes it as LiveData. getTokenizedUrl
 * launches on the injected dispatcher in viewModelScope. redirect fetches an SSO token, builds the
 * URI on adpBaseUrl with target, token and universe, then posts a Success. Observers of result
 * only ever receive successes.
 */
package app.sso

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.parsing.SuspendFetcher
import app.documents.DemandeTarget
import app.documents.Site
import app.documents.TokenResult
import app.ui.ApiConfig
import app.universe.UniverseRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

abstract class BaseSsoRedirectionViewModel constructor(
    private val dispatcher: CoroutineDispatcher,
    private val authenticationSsoRepository: SuspendFetcher,
    private val universeRepository: UniverseRepository,
    private val uriBuilder: ApiConfig,
) : ViewModel() {

    sealed class SsoRedirectionResult {
        data class Success(val tokenizedUrl: Uri) : SsoRedirectionResult()
    }

    val result: MutableLiveData<SsoRedirectionResult> = MutableLiveData()

    fun getTokenizedUrl(url: DemandeTarget) {
        viewModelScope.launch(dispatcher) {
            redirect(url, universeRepository.getUniverseRequest())
        }
    }

    private suspend fun redirect(demandeTarget: DemandeTarget, universe: Site) {
        val tokenResult = authenticationSsoRepository.fetch()
        // On any other token result nothing is posted, so result keeps its previous value.
        if (tokenResult is TokenResult.Success) {
            val token = tokenResult.token
            demandeTarget.url.let {
                // appendQueryParameter encodes the target url, token and universe code. The
                // fragment path is appended unencoded.
                val uriBuilder = Uri.parse(this.uriBuilder.adpBaseUrl)
                    .buildUpon()
                    .appendEncodedPath("#/redirection/mobile")
                    .appendQueryParameter("url", it)
                    .appendQueryParameter("jetonSsoMobile", token)
                    .appendQueryParameter("univers", universe.code)

                // Ces pages s'ouvrent en mode externe
                val modalLinks = listOf(
                    "documents-utiles-et-demarches-en-ligne/documents-contractuels/votre-carte-de-tiers-payant",
                    "devis-conseil-express"
                )
                // Only exact matches of these two paths add external=true, so a leading slash or
                // an extra segment misses.
                if (it in modalLinks) {
                    uriBuilder.appendQueryParameter("external", "true")
                }

                // Setting value is a main-thread call, so dispatcher must run on the main thread.
                result.value = SsoRedirectionResult.Success(uriBuilder.build())
            }
        }
    }

}
