/*
 * Tests the PDD attachment and validation repositories over dynamic proxies of ClientApi and
 * DemandeApi. Each proxy call is logged as its method name and its arguments without the trailing
 * continuation. Only getArborescencePdd returns data, which it takes from the swappable tree
 * function, and the other methods return Unit. The attachment tests check that the tree is read
 * once and mapped to situations. The validation tests inspect the DTO captured in the log.
 */
package app.repository.pdd

import android.util.Base64
import app.auth.TokenHolder
import app.documents.Beneficiaire
import app.documents.Site
import app.documentscan.MimeType
import app.documentscan.ScanPage
import app.mock.ClientApi
import app.mock.DemandeApi
import app.network.ServiceFactory
import app.pdd.SituationConfirmation
import app.pdd.documents.DocumentItem
import app.pdd.documents.DocumentPair
import cache.CacheManagerImpl
import com.fendedex.espaceclient.data.dto.pdd.ArborescenceItemPddDTO
import com.fendedex.espaceclient.data.dto.pdd.MaintienPddDTO
import com.fendedex.espaceclient.data.dto.pdd.RadiationPddDTO
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.lang.reflect.Proxy
import service.error.GenericServiceError

@RunWith(RobolectricTestRunner::class)
class PddRepositoriesTest {
    /**
     * Every proxy built by api() adds to this list, so one log shows calls to both ClientApi and
     * DemandeApi.
     */
    private val calls = mutableListOf<Pair<String, List<Any?>>>()
    /**
     * Each test replaces this before it builds a repository, and the proxy invokes it on every
     * tree request.
     */
    private var tree: () -> List<ArborescenceItemPddDTO> = { emptyList() }

    /** Backend double: records each call and answers the PDD tree. */
    private inline fun <reified T> api(): T = Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
        calls += method.name to args.orEmpty().dropLast(1)
        // Every other method answers Unit, so those calls complete without data.
        if (method.name != "getArborescencePdd") Unit
        else runCatching(tree).getOrElse { failure ->
            // A checked ServiceError can only reach the suspend caller through its continuation.
            @Suppress("UNCHECKED_CAST")
            (args.last() as Continuation<Any?>).resumeWith(Result.failure(failure))
            // Tells the caller the call suspended. Because the continuation was already resumed
            // with the failure, the caller goes on with that failure.
            COROUTINE_SUSPENDED
        }
    } as T

    /**
     * The token holder always reports an invalid token. Both slots hold the same service, so the
     * choice between them does not change which proxy answers.
     */
    private fun <T> factory(service: T) = ServiceFactory(service, service, object : TokenHolder {
        override fun isValid() = false
        override fun setToken(token: String) = Unit
    })

    /**
     * This is a getter, so each read builds a new repository with its own empty cache. A test that
     * needs a shared cache keeps one instance in a local.
     */
    private val attachments get() = AttachmentPddRepositoryImpl(CacheManagerImpl(), factory(api<ClientApi>()), Dispatchers.Unconfined)
    private val validation get() = SituationValidationRepositoryImpl(Dispatchers.Unconfined, factory(api<DemandeApi>()), factory(api<ClientApi>()))

    /**
     * Two situations: ETU has a tooltip and one document, and APP has no tooltip and two
     * documents.
     */
    private val pddTree = listOf(
        ArborescenceItemPddDTO("Étudiant", "ETU", "Moins de 28 ans", 1, listOf("Certificat de scolarité")),
        ArborescenceItemPddDTO("Apprenti", "APP", null, 2, listOf("Contrat d'apprentissage", "Fiche de paie")),
    )

    @Test
    fun situationTreeIsReadOnceAndMappedToSituations() = runBlocking {
        tree = { pddTree }
        // Kept in a local so that the second getArborescence below reaches the same cache.
        val repository = attachments
        val situations = repository.getArborescence()
        assertEquals(listOf("ETU", "APP"), situations.map { it.code })
        assertEquals("Moins de 28 ans", situations[0].tooltip)
        assertEquals(situations, repository.getArborescence())
        // The second read was answered from the cache, so only one call was made.
        assertEquals(1, calls.size)
    }

    @Test
    fun requiredDocumentsComeWithTheChosenSituation() = runBlocking {
        tree = { pddTree }
        val repository = attachments
        val apprenti = repository.getSituationDetails("APP")!!
        assertEquals(2, apprenti.nbreDocumentsObligatoire)
        assertEquals(listOf("Contrat d'apprentissage", "Fiche de paie"), apprenti.documents)
        // An unknown situation code gives null.
        assertNull(repository.getSituationDetails("INCONNU"))
    }

    @Test
    fun aFailedTreeCallGivesNoSituationInTheListButReachesDetails() = runBlocking {
        tree = { throw GenericServiceError }
        // Each access to attachments gives a fresh repository, so the details call below makes its
        // own request. The list call turns the failure into an empty list.
        assertEquals(emptyList<Any>(), attachments.getArborescence())
        val failure = runCatching { attachments.getSituationDetails("ETU") }.exceptionOrNull()
        // getSituationDetails lets the same GenericServiceError through.
        assertEquals(GenericServiceError, failure)
    }

    @Test
    fun keepCoverRequestCarriesBeneficiarySituationAndEachScannedSide() = runBlocking {
        // The temp files hold known bytes so that the Base64 payload can be checked.
        val recto = File.createTempFile("recto", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        val pdf = File.createTempFile("verso", ".pdf").apply { writeBytes(byteArrayOf(4)) }
        val documents = mapOf(
            "Certificat" to DocumentPair(DocumentItem(ScanPage(recto.path, MimeType.JPEG), "Certificat-recto"), null),
            "Fiche" to DocumentPair(null, DocumentItem(ScanPage(pdf.path, MimeType.PDF), "Fiche-verso")),
        )
        // Only the non-null sides are sent: the recto of the first pair and the verso of the
        // second, in map order, named after their DocumentItem labels.
        validation.sendMaintienRequest(Site.values().first(), SituationConfirmation("1234", "Marie", "Durand", "ETU", documents))

        val (name, args) = calls.single()
        assertEquals("maintainDemande", name)
        // The site's demandeId is the first argument of the call.
        assertEquals(Site.values().first().demandeId, args[0])
        val dto = args[1] as MaintienPddDTO
        assertEquals(listOf("1234", "Marie", "Durand", "ETU"), listOf(dto.idBeneficiaire, dto.beneficiairePrenom, dto.beneficiaireNom, dto.situation))
        assertEquals(listOf("Certificat-recto", "Fiche-verso"), dto.documents.map { it.nom })
        // Each MIME type comes from the ScanPage type: JPEG gives image/jpeg and PDF gives
        // application/pdf.
        assertEquals(listOf("image/jpeg", "application/pdf"), dto.documents.map { it.mimeType })
        // The content is the file's bytes in Base64 with NO_WRAP, so it has no line breaks.
        assertEquals(Base64.encodeToString(byteArrayOf(1, 2, 3), Base64.NO_WRAP), dto.documents[0].base64)
    }

    @Test
    fun removalRequestNamesTheBeneficiary() = runBlocking {
        val beneficiaire = Beneficiaire("1234", "RCU1", false, "Durand", "Marie", false, true, null, null, 1, null)
        validation.sendRadiationRequest(Site.values().first(), beneficiaire)

        val (name, args) = calls.single()
        assertEquals("postRadiation", name)
        // The DTO carries the beneficiary's first field, first name and last name, while args[0]
        // is the site's id.
        assertEquals(RadiationPddDTO("1234", "Marie", "Durand"), args[1])
    }
}
