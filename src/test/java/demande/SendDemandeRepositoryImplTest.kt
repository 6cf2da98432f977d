/*
 * Builds a complete demand session, assembles it into a request and sends it through
 * SendDemandeRepositoryImpl against a TestBackend that records each request with its body.
 * `session` fills SessionRepository with one beneficiary, a practitioner, one session of care and
 * one typed PDF taken from a temp file. DemandeSessionAssembler combines that session with the
 * device details from the CredentialsProvider stub. The sender posts the result, and the test
 * inspects the recorded JSON. After a successful send, the session's period is expected to be
 * null.
 */
package demande

import android.net.Uri
import app.auth.CredentialsProvider
import app.documents.Beneficiaire
import app.documents.DemandSession
import app.documents.DemandeType
import app.documents.DeviceInfo
import app.documents.DocumentRef
import app.documents.PraticienSearch
import app.documents.Seance
import app.documents.Site
import app.mock.DemandeApi
import app.mock.FakeDemandeApi
import app.network.TestBackend
import app.repository.SessionRepository
import com.google.gson.JsonParser
import documents.ProfessionalInfoLayout
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SendDemandeRepositoryImplTest {
    /**
     * Stub device: only the brand, sent as deviceInfo.marque, is checked in the body, and the
     * token is empty.
     */
    private val device = object : CredentialsProvider {
        override fun getSessionState() = DeviceInfo("Google", "Android 14")
        override fun getToken() = ""
    }

    private fun session(type: DemandeType, snr: Boolean): SessionRepository {
        val file = File.createTempFile("facture", ".pdf").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        // A document named facture with the DECOMPTE layout is expected to be sent as facture.pdf
        // with typeDocument Facture.
        val document = DocumentRef.TypedDocument("facture", ProfessionalInfoLayout.DECOMPTE,
            DocumentRef.NonTypePdfDocument(Uri.fromFile(file), "u1"))
        return SessionRepository(DemandSession(
            typeDemande = type, codeSoin = "OSTEO",
            beneficiaire = Beneficiaire("N1", "1", true, "Martin", "Paul", true, true, null, null, 1, null),
            remboursementAutreMutuelle = false, isSnr = snr,
            praticien = PraticienSearch("Dupont", "75001", "123456789"),
            seances = mutableListOf(Seance(45.5, "12/03/2024")), documents = mutableListOf(document)))
    }

    @Test
    fun snrRequestIsPostedWithPractitionerSessionsAndDocumentsThenTheSessionIsReset() = runBlocking {
        // The canned reply carries delaiTraitement 12, which process must return as Success(12).
        val backend = TestBackend(mapOf("POST /v1/demandes" to """{"delaiTraitement":12}"""))
        val repository = session(DemandeType.REMBOURSEMENT, snr = true)
        val demande = DemandeSessionAssembler(repository, device).getResult()!!
        val sender = SendDemandeRepositoryImpl(backend.factory<DemandeApi>(FakeDemandeApi()),
            DemandeTypeMapper(PieceJointeMapperImpl()), repository)

        // Site.MUTUELLE_SIANTE is expected to be sent as the site query parameter MH.
        assertEquals(ProcessingOutcome.Success(12), sender.process(demande, Site.MUTUELLE_SIANTE))

        val (request, body) = backend.requests.single()
        assertEquals("MH", request.url.queryParameter("site"))
        val json = JsonParser.parseString(body).asJsonObject
        assertEquals("REMBOURSEMENT", json["typeDemande"].asString)
        assertEquals(false, json["remboursementAutreMutuelle"].asBoolean)
        assertEquals("OSTEO", json["codeSoin"].asString)
        assertEquals("123456789", json["praticien"].asJsonObject["numeroAdeli"].asString)
        assertEquals(45.5, json["seances"].asJsonArray[0].asJsonObject["fraisSoin"].asDouble, 0.0)
        val pieceJointe = json["piecesJointes"].asJsonArray[0].asJsonObject
        assertEquals("facture.pdf", pieceJointe["nom"].asString)
        assertEquals("AQID", pieceJointe["fichier"].asString)
        assertEquals("Facture", pieceJointe["typeDocument"].asString)
        assertEquals("Google", json["deviceInfo"].asJsonObject["marque"].asString)
        // The send is also expected to leave the session with no period.
        assertNull(repository.getPeriod())
    }

    @Test
    fun assemblerMapsEachKindAndRejectsAnIncompleteSession() {
        // A DEVIS session assembles into a request whose type is DEVIS, whatever the snr flag.
        assertEquals(DemandeType.DEVIS, DemandeSessionAssembler(session(DemandeType.DEVIS, false), device).getResult()!!.type)
        // A reimbursement without snr assembles into Treatment.SoinRembourse.
        val plain = DemandeSessionAssembler(session(DemandeType.REMBOURSEMENT, false), device).getResult()
        assertEquals(app.documents.Treatment.SoinRembourse::class, plain!!::class)
        // setStatus replaces the practitioner with one lacking name and number. That makes an snr
        // reimbursement incomplete, so the assembler returns null instead of a request.
        val missingPractitioner = session(DemandeType.REMBOURSEMENT, true).apply { setStatus(PraticienSearch(null, "75001", null)) }
        assertNull(DemandeSessionAssembler(missingPractitioner, device).getResult())
    }
}
