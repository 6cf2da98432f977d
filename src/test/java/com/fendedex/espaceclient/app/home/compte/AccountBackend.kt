/*
 * Assembles the account repositories over a TestBackend for tests, and gives helpers to inspect
 * sent requests and wait for asynchronous answers. `informations`, `universe` and `beneficiaires`
 * all read from the same `api` and share one cache, so data loaded by one can be served to
 * another. `runUntil` drives the main looper while the backend replies on its own threads, and
 * `sent` reads back what was posted. The JSON constants are canned answers for beneficiaries and
 * insured-member details.
 */
package com.fendedex.espaceclient.app.home.compte

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.beneficiaire.BeneficiaireRepositoryImpl
import app.compte.InformationsAssuresMapper
import app.compte.InformationsAssuresRepositoryImpl
import app.documents.Site
import app.mock.ClientApi
import app.network.TestBackend
import app.universe.UniverseRepositoryImpl
import cache.CacheManagerImpl
import kotlinx.coroutines.Dispatchers
import org.robolectric.Shadows.shadowOf

/**
 * The account's repositories as the app joins them, on a TestBackend, for the site MH.
 */
class AccountBackend(answers: Map<String, String>) {
    val backend = TestBackend(answers)
    /**
     * The "account" preferences file persists across tests in the same process unless it is
     * cleared.
     */
    private val prefs = ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("account", Context.MODE_PRIVATE)
    val api = backend.factory<ClientApi>(backend.service())
    /**
     * A single cache instance is shared by the three repositories below.
     */
    val cache = CacheManagerImpl()
    val informations = InformationsAssuresRepositoryImpl(api, cache, InformationsAssuresMapper())
    /**
     * Observing starts at construction, so universe requests for this site can begin before a test
     * calls anything.
     */
    val universe = UniverseRepositoryImpl(api, prefs, cache, Dispatchers.Main).also { it.observeRequest(Site.MUTUELLE_SIANTE) }
    val beneficiaires = BeneficiaireRepositoryImpl(cache, api, Dispatchers.Main)

    /** The body sent with the last request to "METHOD path", and its query. */
    fun sent(call: String): Pair<String, String?> = backend.requests.last { "${it.first.method} ${it.first.url.encodedPath}" == call }
        .let { it.second to it.first.url.query }

    companion object {
        /** Runs the main looper until done() holds, the backend answering on its own threads. */
        fun runUntil(done: () -> Boolean) {
            val end = System.currentTimeMillis() + 5000
            // The deadline is 5 seconds. `check` throws IllegalStateException("timed out") once it
            // passes.
            while (!done()) {
                check(System.currentTimeMillis() < end) { "timed out" }
                shadowOf(Looper.getMainLooper()).idle()
                // The short sleep gives the backend threads time to answer between idles.
                Thread.sleep(5)
            }
        }

        /**
         * Two beneficiaries: the main insured person at rank 1 and a child at rank 2.
         */
        const val BENEFICIAIRES = """[
            {"noPersonneGarantie":"1","assurePrincipal":true,"idRcu":"A1","nom":"Martin","prenom":"Paul","codeCouleurPastille":"#FF0000","typeBeneficiaire":"Assuré principal","rang":1},
            {"noPersonneGarantie":"2","assurePrincipal":false,"idRcu":"B2","nom":"Martin","prenom":"Léa","codeCouleurPastille":"#00FF00","typeBeneficiaire":"Enfant","rang":2}]"""

        /**
         * The address is still pending, and there are two RIBs. The first RIB's holder is padded
         * with spaces and its IBAN and BIC are in lower case, unlike the second RIB's.
         */
        const val INFORMATIONS = """{"telephone":{"numero":"612345678","indicatif":"+33"},"email":"lea@example.fr",
            "detailsAdresse":{"valeur":"3 rue des Lilas 75011 Paris","statut":"EN_COURS"},"statutNoemie":"ACTIVE",
            "ribs":[{"titulaire":" Léa Martin ","iban":"fr7630006000011234567890189","bic":"agrifrpp","type":"PRESTATIONS","statut":"VALIDE","beneficiairesSansRIB":["Paul","Jean","Zoé"]},
                    {"titulaire":"Paul Martin","iban":"FR7610107001011234567890129","bic":"BREDFRPP","type":"PRESTATIONS_COTISATIONS","statut":"EN_COURS"}]}"""
    }
}
