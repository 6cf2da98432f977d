/*
 * Drives the profile, beneficiary, journey-action and geocoding layers against TestBackend, a stub
 * keyed by "METHOD path" that records each request with its body. Each test builds its repository
 * on a fresh CacheManagerImpl and a factory from the backend. It then checks both the mapped
 * results and how many requests reached the backend, and the request count is how caching is
 * verified. Robolectric supplies a real Context for the SharedPreferences that the profile
 * repository and the mock-status store use. The geocoding test replaces the backend with a
 * hand-written GeocodingApi whose failure can be switched between calls.
 */
package app.repository

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.auth.MockStatusStore
import app.beneficiaire.BeneficiaireRepositoryImpl
import app.documents.Site
import app.mock.ClientApi
import app.mock.FakeGeocodingApi
import app.mock.GeocodingApi
import app.network.ServiceFactory
import app.network.TestBackend
import app.repository.profil.ProfilMapper
import app.repository.profil.ProfilRepositoryImpl
import cache.CacheManagerImpl
import com.fendedex.espaceclient.data.dto.geocoding.AddressResultDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import parcours.ParcoursItem
import parcours.ParcoursType
import remboursement.RemboursementSenderImpl
import repository.geocoding.GeocodingRepositoryImpl
import service.error.GenericServiceError
import service.error.ServiceError
import service.error.UnauthorizedServiceError

@RunWith(RobolectricTestRunner::class)
class DataRepositoriesTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * These preferences are handed to ProfilRepositoryImpl, and getLocalStoredProfil reads its
     * local copy back from them.
     */
    private val prefs = context.getSharedPreferences("profil", Context.MODE_PRIVATE)

    /**
     * Builds one beneficiary object whose number, id and first name all come from idRcu. For
     * example, "2" gives noPersonneGarantie "N2" and prenom "P2", which the later lookups rely on.
     */
    private fun beneficiaire(idRcu: String, principal: Boolean, type: String) =
        """{"noPersonneGarantie":"N$idRcu","assurePrincipal":$principal,"idRcu":"$idRcu","nom":"Martin","prenom":"P$idRcu",
           "eligiblePdd":true,"rang":1,"initiales":"MP","codeCouleurPastille":"#112233","typeBeneficiaire":"$type","carteTp":true}"""

    /**
     * Two beneficiaries: "1" is the main insured, and "2" is typed as a child.
     */
    private val beneficiaires = "[" + beneficiaire("1", true, "Assuré") + "," + beneficiaire("2", false, "Enfant") + "]"

    /**
     * This profile carries the PSV and WALLET rights, hasSimulateur, a mobile number and two OG
     * codes under tracking.
     */
    private val profil = """{"prenom":"Paul","nom":"Martin","habilitations":["PSV","WALLET"],"beneficiaires":$beneficiaires,
        "idAssure":"A42","santeRadieMoins2Ans":false,"hasSimulateur":true,"adresse":"1 rue de Paris",
        "mobile":{"numero":"612345678","indicatif":"+33","certifie":false},
        "tracking":{"codesEl":[],"codesSmd":[],"codesOg":["OG1","OG2"],"idsContrats":[],"dateNaissance":"1980-01-01",
        "age":44,"origine":"MH","typesPrestations":[],"typesContrats":[]}}"""

    @Test
    fun profileIsMappedCachedAndKeptInThePreferences() = runBlocking {
        val backend = TestBackend(mapOf("GET /v1/profil" to profil))
        val repository = ProfilRepositoryImpl(backend.factory<ClientApi>(backend.service()), ProfilMapper(), prefs, CacheManagerImpl())

        val fetched = repository.fetchProfil(Site.IPSEC)!!
        // The site travels as the site query parameter, written as its code.
        assertEquals("site=IPSEC", backend.requests.single().first.url.query)
        assertTrue(fetched.isEligiblePsv && fetched.hasWallet && fetched.hasSimulateur)
        // Rights that are absent from habilitations map to false.
        assertFalse(fetched.hasDevis || fetched.hasAutoDocProcessCapability)
        assertEquals(listOf("P1", "P2"), fetched.beneficiaries.map { it.prenom })
        assertTrue(fetched.beneficiaries[0].isAssurePrincipal && fetched.beneficiaries[0].hasCarteTp)
        assertEquals("612345678", fetched.mobile!!.numeroTelephone)

        // The beneficiaries come from the same cached profile: no second call.
        assertEquals(2, repository.getBeneficiaries(Site.IPSEC)!!.size)
        assertEquals(1, backend.requests.size)

        Thread.sleep(50) // the preferences are written with apply()
        val stored = repository.getLocalStoredProfil()!!
        assertEquals(listOf("OG1", "OG2"), stored.codesOg)
        // The codes are joined with semicolons, so ["OG1","OG2"] gives "OG1;OG2".
        assertEquals("OG1;OG2", repository.getCodesOg())
        assertEquals("A42", repository.fetchIdAssure())
        // The stored copy keeps the tracking codes and the mobile number, but not the beneficiary
        // list.
        assertTrue(stored.beneficiaries.isEmpty())
        assertEquals("+33", stored.mobile!!.indicatifPays)
    }

    @Test
    fun profileFailuresBecomeAGenericError() = runBlocking {
        // No routes are configured, so the backend has no answer for the profile call. The test
        // expects the repository to report this as the GenericServiceError singleton.
        val backend = TestBackend(emptyMap())
        val repository = ProfilRepositoryImpl(backend.factory<ClientApi>(backend.service()), ProfilMapper(), prefs, CacheManagerImpl())
        try {
            repository.fetchProfil(Site.AppMobile)
            fail()
        } catch (e: ServiceError) {
            assertSame(GenericServiceError, e)
        }
        // Nothing stored yet: no local profile.
        assertNull(repository.getLocalStoredProfil())
    }

    @Test
    fun beneficiariesAreLoadedOncePerSiteAndLookedUp() = runBlocking {
        // The pending-requests route answers with beneficiary "2" only, and this is what getIdRcus
        // returns.
        val backend = TestBackend(mapOf("GET /v1/beneficiaires" to beneficiaires, "GET /v1/demandes/encours" to "[" + beneficiaire("2", false, "Enfant") + "]"))
        val cache = CacheManagerImpl()
        val repository = BeneficiaireRepositoryImpl(cache, backend.factory<ClientApi>(backend.service()), Dispatchers.IO)

        assertEquals(listOf("1", "2"), repository.getBeneficiaires(Site.IPSEC).map { it.idRcu })
        // An empty idRcu means the main insured.
        assertEquals("1", repository.getBeneficiaireByIdRcu(Site.IPSEC, "")!!.idRcu)
        assertEquals("P2", repository.getBeneficiaireByIdRcu(Site.IPSEC, "2")!!.prenom)
        // getBeneficiaire looks up by noPersonneGarantie, which is "N2" here.
        assertEquals("2", repository.getBeneficiaire(Site.IPSEC, "N2")!!.idRcu)
        assertTrue(repository.isChildren(Site.IPSEC, "2"))
        // An unknown id gives false rather than an error.
        assertFalse(repository.isChildren(Site.IPSEC, "9"))
        assertEquals("1", repository.getBeneficiairePrincipal(Site.IPSEC)!!.idRcu)
        // Every lookup above was served from one beneficiaries request.
        assertEquals(1, backend.requests.size)

        // getIdRcus makes its own request to the pending-requests route, which is the second
        // request.
        assertEquals(listOf("2"), repository.getIdRcus(Site.IPSEC))
        repository.clearCachedBeneficiareData()
        repository.getBeneficiaires(Site.IPSEC)
        // After the cache is cleared, the list is fetched again: 1 beneficiaries request, plus 1
        // pending request, plus 1 refetch, gives 3.
        assertEquals(3, backend.requests.size)
    }

    @Test
    fun noBeneficiaryIsAnError() = runBlocking {
        val backend = TestBackend(mapOf("GET /v1/beneficiaires" to "[]"))
        val repository = BeneficiaireRepositoryImpl(CacheManagerImpl(), backend.factory<ClientApi>(backend.service()), Dispatchers.IO)
        try {
            repository.getBeneficiaires(Site.IPSEC)
            fail()
        } catch (e: ServiceError) {
            // An empty list is reported as the ServiceError.INSTANCE singleton, not as an empty
            // result.
            assertSame(ServiceError.INSTANCE, e)
        }
    }

    @Test
    fun journeyStepsArePostedAsActions() = runBlocking {
        val backend = TestBackend(mapOf("POST /v1/actions" to ""))
        val sender = RemboursementSenderImpl(backend.factory<ClientApi>(backend.service()))
        // This item carries a value and is sent for MUTUELLE_MOBILITE.
        sender.sendItems(listOf(ParcoursItem(ParcoursType.ENTREE_PARCOURS_PSV, 2)), Site.MUTUELLE_MOBILITE)
        sender.sendItem(ParcoursType.CONNEXION_APP, Site.AppMobile)

        val (first, body) = backend.requests[0]
        // The query carries the site's code, MOBILITE_MUTUELLE, which differs from the enum name.
        assertEquals("site=MOBILITE_MUTUELLE", first.url.query)
        assertEquals("""[{"type":"ENTREE_PARCOURS_PSV","valeur":2}]""", body)
        // An item sent without a value has no valeur key, and even a single item is posted as a
        // JSON array.
        assertEquals("""[{"type":"CONNEXION_APP"}]""", backend.requests[1].second)
    }

    @Test
    fun theDemoIdentifierSwitchesToTheFakes() {
        val store = MockStatusStore(context.getSharedPreferences("mock", Context.MODE_PRIVATE))
        val real = TestBackend(emptyMap()).service<GeocodingApi>()
        val fake = FakeGeocodingApi()
        val factory = ServiceFactory<GeocodingApi>(real, fake, store)
        // Before any token is stored, get() returns the real service.
        assertSame(real, factory.get())
        store.setToken("999999999")
        // Storing this token makes create() return the fake, and storing a different one below
        // brings back the real service.
        assertSame(fake, factory.create())
        store.setToken("123456789")
        assertSame(real, factory.create())
    }

    @Test
    fun addressSearchesSendOneTextAndHideOtherFailures() = runBlocking {
        val texts = mutableListOf<String>()
        var failure: Throwable? = null
        val api = object : GeocodingApi {
            override suspend fun searchAddress(searchText: String, latitude: String?, longitude: String?): List<AddressResultDto> {
                texts.add(searchText)
                failure?.let { throw it }
                return FakeGeocodingApi().searchAddress(searchText, latitude, longitude)
            }
        }
        val store = MockStatusStore(context.getSharedPreferences("mock2", Context.MODE_PRIVATE))
        // Both slots hold the same recording api, so calls reach it whatever the store holds.
        val repository = GeocodingRepositoryImpl(ServiceFactory(api, api, store), Dispatchers.IO)

        // The street and the postal code are sent as one text separated by a space, and
        // FakeGeocodingApi supplies the answer.
        val found = repository.predictNearByAddresses("156 rue de Charonne", "75011", null).single()
        assertEquals("75001", found.details!!.codePostal)
        // The test expects an empty lieuDit rather than null.
        assertEquals("", found.details!!.lieuDit)
        repository.predictStreetName("75011", "Paris")
        repository.predictAddresses("Hirel")
        // predictStreetName joins the postal code and the city the same way, and predictAddresses
        // sends its text unchanged.
        assertEquals(listOf("156 rue de Charonne 75011", "75011 Paris", "Hirel"), texts)

        failure = IllegalStateException()
        // A failure that is not a ServiceError is swallowed and gives an empty list.
        assertTrue(repository.predictAddresses("Hirel").isEmpty())
        failure = UnauthorizedServiceError
        try {
            // A ServiceError such as UnauthorizedServiceError is rethrown as it is.
            repository.predictAddresses("Hirel")
            fail()
        } catch (e: ServiceError) {
            assertSame(UnauthorizedServiceError, e)
        }
    }
}
