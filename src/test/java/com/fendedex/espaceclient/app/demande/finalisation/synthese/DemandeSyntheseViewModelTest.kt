/*
 * Builds DemandeSyntheseViewModel from a SessionRepository holding a completed reimbursement
 * demand, plus mappers and repositories over a TestBackend and a ClientApiProxy. It then checks
 * the summary shown and what sending reports. The session helper writes a small temp PDF as the
 * only typed document, the IA selection reports itself disabled, and the attachment upload throws
 * if called. loaded() idles the main looper because the view model runs on Dispatchers.Main. The
 * SNR case lists each session and forwards the backend's processing time; a non-SNR case shows two
 * items, and an empty session is NotApplicable.
 */
package com.fendedex.espaceclient.app.demande.finalisation.synthese

import android.content.Context
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import app.attachment.AttachmentRepository
import app.auth.CredentialsProvider
import app.data.connectivity.MutuelleSelectionState
import app.data.connectivity.OptionChoice
import app.documents.Beneficiaire
import app.documents.DemandSession
import app.documents.DemandeType
import app.documents.DeviceInfo
import app.documents.DocumentRef
import app.documents.MutuelleOption
import app.documents.PraticienSearch
import app.documents.Seance
import app.documents.Site
import app.mock.ClientApiProxy
import app.mock.DemandeApi
import app.mock.FakeDemandeApi
import app.network.TestBackend
import app.notifications.NotificationMapper2
import app.repository.SessionRepository
import app.ui.LabelTransformer
import app.universe.UniverseRepositoryImpl
import cache.CacheManagerImpl
import com.fendedex.espaceclient.R
import com.fendedex.espaceclient.app.demande.finalisation.synthese.DemandeSyntheseViewModel.SyntheseDetails.Item
import demande.DemandeSessionAssembler
import demande.DemandeTypeMapper
import demande.PieceJointeMapperImpl
import demande.SendDemandeRepositoryImpl
import documents.ProfessionalInfoLayout
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import repository.suivi.SuiviRemboursementRepositoryImpl

@RunWith(RobolectricTestRunner::class)
class DemandeSyntheseViewModelTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val prefs = context.getSharedPreferences("synthese", Context.MODE_PRIVATE)
        .apply { edit().putString("SP_UNIVERSE_SITE_KEY", "IPSEC").apply() }
    /**
     * Supplies the device info that DemandeSessionAssembler adds when building the demand.
     */
    private val device = object : CredentialsProvider {
        override fun getSessionState() = DeviceInfo("Google", "Android 14")
        override fun getToken() = ""
    }
    private val noIa = object : MutuelleSelectionState {
        override fun isEnabled() = false
        override fun isValid() = false
        override fun getSelectedOptions() = setOf(MutuelleOption.WIFI)
        override fun getEntries() = ArrayList<String>()
        override suspend fun loadCount() = 0L
        override fun reset() {}
        override fun getTimeoutMillis() = 0L
    }
    private val wifi = object : OptionChoice {
        override fun getPosition() = 100
        override fun getOption() = MutuelleOption.WIFI
    }

    private fun session(snr: Boolean, seances: MutableList<Seance>): SessionRepository {
        // Each call writes a new three-byte temp file, so the document's Uri points to a real,
        // readable file.
        val file = File.createTempFile("facture", ".pdf").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        return SessionRepository(DemandSession(
            typeDemande = DemandeType.REMBOURSEMENT, codeSoin = "OSTEO", typeSoin = "Ostéopathie",
            beneficiaire = Beneficiaire("N1", "1", true, "Martin", "Paul", true, true, null, null, 1, null),
            remboursementAutreMutuelle = false, isSnr = snr,
            praticien = PraticienSearch("Dupont", "75001", "12345678901"), seances = seances,
            documents = mutableListOf(DocumentRef.TypedDocument("facture", ProfessionalInfoLayout.DECOMPTE,
                DocumentRef.NonTypePdfDocument(Uri.fromFile(file), "u1")))))
    }

    private fun viewModel(repository: SessionRepository, backend: TestBackend): DemandeSyntheseViewModel {
        // Both proxy.factory calls below share this one proxy, which has no canned answers.
        val proxy = ClientApiProxy(emptyMap())
        // Work launched on Dispatchers.Main runs on Robolectric's main looper, which is why
        // loaded() idles it.
        return DemandeSyntheseViewModel(Dispatchers.Main, repository, SyntheseDetailsBuilder(LabelTransformer(context.resources)),
            SendDemandeRepositoryImpl(backend.factory<DemandeApi>(FakeDemandeApi()), DemandeTypeMapper(PieceJointeMapperImpl()), repository),
            object : AttachmentRepository {
                override suspend fun upload(request: DocumentRef.NonTypeImageDocument) = error("IA upload is off")
                override suspend fun downloadAttachment(site: Site, attachmentDownloadKey: String) = ""
            },
            DemandeSessionAssembler(repository, device),
            UniverseRepositoryImpl(proxy.factory(prefs), prefs, CacheManagerImpl(), Dispatchers.Unconfined), noIa, wifi,
            SuiviRemboursementRepositoryImpl(proxy.factory(prefs), NotificationMapper2(), CacheManagerImpl(), Dispatchers.Unconfined))
    }

    /**
     * also() reads state first, then idles the looper, so value returns what the coroutines
     * published during the idle.
     */
    private fun DemandeSyntheseViewModel.loaded() = state.also { ShadowLooper.idleMainLooper() }.value

    @Test
    fun snrSummaryListsEachSessionAndSendingForwardsTheProcessingTime() = runBlocking {
        // The backend's only answer: posting a demand returns delaiTraitement 12, expected back as
        // processingTime.
        val backend = TestBackend(mapOf("POST /v1/demandes" to """{"delaiTraitement":12}"""))
        val viewModel = viewModel(session(true, mutableListOf(Seance(45.5, "12/03/2024"), Seance(30.0, "19/03/2024"))), backend)
        val items = (viewModel.loaded() as DemandeSyntheseViewModel.UiState.Success).details.items
        // Sessions are numbered from 1, and amounts drop a trailing zero (45.5 gives "45.5 €",
        // 30.0 gives "30 €"). The practitioner line joins name and postcode with a comma and puts
        // the RPPS number on a new line. Items that are neither SyntheseInfo nor SeanceHeader
        // would fail the cast.
        assertEquals(listOf("Paul Martin", "Ostéopathie", "Séance 1", "12/03/2024", "45.5 €", "Séance 2", "19/03/2024", "30 €",
            "Dupont, 75001\nRPPS : 12345678901"), items.map { (it as? Item.SyntheseInfo)?.value ?: (it as Item.SeanceHeader).label })
        assertEquals(R.string.demande_synthese_praticien_label, (items.last() as Item.SyntheseInfo).title)

        viewModel.sendDemande()
        val event = viewModel.eventLiveData.value as DemandeSyntheseViewModel.ConfirmationEvent.Success
        assertEquals(12, event.processingTime)
        assertEquals("utilisateur principal", event.beneficiaireType)
        assertEquals("OSTEO", event.codeSoin)
        // single() also checks that sending made exactly one backend request; its site comes from
        // the IPSEC preference set above.
        assertEquals("IPSEC", backend.requests.single().first.url.queryParameter("site"))
    }

    @Test
    fun nonSnrCareShowsOnlyBeneficiaryAndCareTypeAndAnEmptySessionIsNotApplicable() {
        val backend = TestBackend(emptyMap())
        val plain = viewModel(session(false, mutableListOf()), backend)
        // Without SNR, and with no sessions, the summary holds just two items.
        assertEquals(2, (plain.loaded() as DemandeSyntheseViewModel.UiState.Success).details.items.size)
        // A default DemandSession has none of the fields the helper fills, and it gives
        // NotApplicable instead of a summary.
        val empty = viewModel(SessionRepository(DemandSession()), backend)
        assertEquals(DemandeSyntheseViewModel.UiState.NotApplicable, empty.loaded())
    }
}
