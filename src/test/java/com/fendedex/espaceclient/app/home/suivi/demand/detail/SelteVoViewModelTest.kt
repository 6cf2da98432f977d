/*
 * Loads one request's details through SelteVoViewModel.fetchDemandDetails, with ClientApiProxy
 * returning a SelteVoDTO by method name and recording the call's arguments, and checks the Ready
 * state mapped from it. The attachment repository gets an AttachmentApi proxy that throws on any
 * call, so any download attempt while loading fails. load() swaps the answer, runs the fetch to
 * completion on the test thread, flushes the main looper and casts uiState to Ready. Between calls
 * the DTO varies only in status text and processing date, which together decide the displayed
 * RefundStatus.
 */
package com.fendedex.espaceclient.app.home.suivi.demand.detail

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.attachment.AttachmentRepositoryImpl
import app.documents.RefundStatus
import app.mock.AttachmentApi
import app.mock.ClientApiProxy
import app.auth.MockStatusStore
import app.network.ServiceFactory
import app.seltevo.MessageEmitter
import app.seltevo.SelteVoState
import app.seltevo.fetchDemandDetails
import app.universe.UniverseRepositoryImpl
import cache.CacheManagerImpl
import com.fendedex.espaceclient.R
import com.fendedex.espaceclient.app.home.suivi.demand.SelteVoArgs
import com.fendedex.espaceclient.data.dto.CareTypeDTO
import com.fendedex.espaceclient.data.dto.DataDTO
import com.fendedex.espaceclient.data.dto.MessageDTO
import com.fendedex.espaceclient.data.dto.PieceJointesDTO
import com.fendedex.espaceclient.data.dto.SelteVoDTO
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import repository.suivi.SuiviRemboursementRepositoryImpl

@RunWith(RobolectricTestRunner::class)
class SelteVoViewModelTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val prefs = context.getSharedPreferences("seltevo", Context.MODE_PRIVATE)
        .apply { edit().putString("SP_UNIVERSE_SITE_KEY", "IPSEC").apply() }
    private val answers = mutableMapOf<String, Any>()
    private val proxy = ClientApiProxy(answers)
    private val factory = proxy.factory(prefs)
    private val noDownload = java.lang.reflect.Proxy.newProxyInstance(
        AttachmentApi::class.java.classLoader, arrayOf(AttachmentApi::class.java)
    ) { _, _, _ -> error("no download") } as AttachmentApi
    private val viewModel = SelteVoViewModel(
        UniverseRepositoryImpl(factory, prefs, CacheManagerImpl(), Dispatchers.Unconfined),
        SuiviRemboursementRepositoryImpl(factory, app.notifications.NotificationMapper2(), CacheManagerImpl(), Dispatchers.Unconfined),
        AttachmentRepositoryImpl(ServiceFactory(noDownload, noDownload, MockStatusStore(prefs)), context),
    )

    /**
     * Messages cover a handler message with an attachment, a member message whose date cannot be
     * parsed and a later handler message; the request's attachments include a name with several
     * dots and one with none.
     */
    private fun details(status: String, dateTraitement: String?) = SelteVoDTO(
        status = status, codeStatut = "X", objet = "Réclamation", dateTraitement = dateTraitement,
        dateDemande = "2024-03-01T10:00:00Z", delaiTraitement = null, idJoachim = null,
        careType = CareTypeDTO("DEN", "Dentaire"),
        messages = listOf(
            MessageDTO("Merci de compléter", "2024-03-02T09:00:00", "GESTIONNAIRE", listOf(PieceJointesDTO("m1", "courrier.pdf"))),
            MessageDTO("Voici", "pas une date", "ASSURE"),
            MessageDTO("Relance", "2024-03-03T09:00:00", "GESTIONNAIRE"),
        ),
        pieceJointesDemande = listOf(PieceJointesDTO("p1", "scan.final.pdf"), PieceJointesDTO("p2", "photo")),
        data = DataDTO("DEN", DataDTO.BeneficiaireDTO("durand", "marie"), null, null, mapOf("Montant" to "60 €")),
    )

    private fun load(dto: SelteVoDTO): SelteVoState.Ready {
        answers["getDemandeDetails"] = dto
        // fetchDemandDetails is a suspend extension; runBlocking finishes it before the looper is
        // flushed.
        runBlocking { viewModel.fetchDemandDetails(SelteVoArgs("D1", "RECLAMATION", "DEN")) }
        ShadowLooper.idleMainLooper()
        return viewModel.uiState.value as SelteVoState.Ready
    }

    @Test
    fun aRequestsDetailsShowItsStatusMessagesAndAttachments() {
        val ready = load(details("En attente de votre réponse", "2024-03-04"))
        // The call carries the request id, the request type and the stored site key, in that
        // order.
        assertEquals(listOf("D1", "RECLAMATION", "IPSEC"), proxy.calls["getDemandeDetails"])
        assertEquals("Réclamation", ready.title)
        assertEquals("DEN", ready.code)
        assertEquals(RefundStatus.DEMANDE_EN_ATTENTE, ready.state)
        // Dates are shown as dd/MM/yyyy: the timestamp 2024-03-01T10:00:00Z gives 01/03/2024, and
        // 2024-03-04 gives 04/03/2024.
        assertEquals(listOf("01/03/2024", "04/03/2024"), listOf(ready.dateDemande, ready.dateTraitement))
        // The beneficiary's durand and marie become Marie durand: the second value is capitalized
        // and put first.
        assertEquals(
            mapOf(
                R.string.demand_detail_demand_date_title to "01/03/2024",
                R.string.demand_detail_demand_benef_title to "Marie durand",
                R.string.demand_detail_demand_soin_title to "Dentaire",
            ),
            ready.details,
        )
        assertEquals(mapOf("Montant" to "60 €"), ready.extraDetails)
        // The request's own attachments are numbered, keeping the part from the first dot.
        assertEquals(listOf("Document 1.final.pdf", "photo"), ready.piecesJointes.map { it.nom })
        // A name with no dot, photo, is not numbered; ids keep the DTO order.
        assertEquals(listOf("p1", "p2"), ready.piecesJointes.map { it.id })
        // Only the first message of the case handler can be answered while the request waits.
        val messages = ready.messages
        // GESTIONNAIRE messages map to RECEPTEUR and ASSURE messages to EMETTEUR.
        assertEquals(listOf(MessageEmitter.RECEPTEUR, MessageEmitter.EMETTEUR, MessageEmitter.RECEPTEUR), messages.map { it.emmeteur })
        assertEquals(listOf(true, false, false), messages.map { it.canReplay })
        // The long date uses the default locale, so the expected strings follow the JVM locale;
        // the unparseable date becomes an empty string.
        val longDate = java.time.format.DateTimeFormatter.ofPattern("dd MMMM yyyy")
        assertEquals(listOf(longDate.format(java.time.LocalDate.of(2024, 3, 2)), "", longDate.format(java.time.LocalDate.of(2024, 3, 3))), messages.map { it.date })
        assertEquals(listOf("courrier.pdf"), messages[0].piecesJointes.map { it.nom })
    }

    @Test
    fun anUnknownOrUnstartedStatusShowsAsReceived() {
        // An unknown status with no processing date gives DEMANDE_RECUE and with a date gives
        // TRAITEMENT_EN_COURS, while Traitée gives DEMANDE_TRAITE even with no date.
        assertEquals(RefundStatus.DEMANDE_RECUE, load(details("Inconnu", null)).state)
        assertEquals(RefundStatus.TRAITEMENT_EN_COURS, load(details("Inconnu", "2024-03-04")).state)
        assertEquals(RefundStatus.DEMANDE_TRAITE, load(details("Traitée", null)).state)
    }
}
