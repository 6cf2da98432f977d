/*
 * Tests how the type bottom sheet asks for a predicted document type and what it falls back to.
 * Every collaborator is a dynamic proxy that answers each method with the same lambda result, so
 * the profile's capability flag and the prediction lambda are the only inputs that vary. Calls to
 * `predictDocumentType` are recorded, which lets a test check whether a prediction was requested
 * and with which items. Dispatchers.Unconfined plus runBlocking means `fetchDocumentType` has
 * finished and set `state` before the assertions run.
 */
package com.fendedex.espaceclient.app.demande.scan.assembling

import android.net.Uri
import app.data.connectivity.MutuelleSelectionState
import app.documents.DemandSession
import app.documents.DocumentRef
import app.documents.Profil
import app.documents.Site
import app.repository.SessionRepository
import app.repository.profil.ProfileRepository
import app.universe.UniverseRepository
import com.fendedex.espaceclient.app.demande.scan.assembling.DemandeTypeDocumentBottomSheetDialogViewModel.Event
import documents.ProfessionalInfoLayout
import ia.IaRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import remboursement.RemboursementSender
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class DocumentTypePredictionTest {
    private val repository = SessionRepository(DemandSession())
    private val sentDocuments = mutableListOf<Any?>()

    @Suppress("UNCHECKED_CAST")
    private fun <T> fake(type: Class<T>, answer: (String) -> Any?): T =
        Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, args ->
            if (method.name == "predictDocumentType") sentDocuments += args[0]
            answer(method.name)
        } as T

    /**
     * `capable` is passed as the sixth Profil argument. Every other profile field is fixed.
     */
    private fun viewModel(capable: Boolean, prediction: () -> ProfessionalInfoLayout) = DemandeTypeDocumentBottomSheetDialogViewModel(
        Dispatchers.Unconfined,
        repository,
        fake(ProfileRepository::class.java) { Profil("Nom", "Prénom", "1", false, false, capable, false, false, false, null, emptyList(), emptyList(), null) },
        fake(IaRepository::class.java) { prediction() },
        fake(RemboursementSender::class.java) { Unit },
        fake(UniverseRepository::class.java) { Site.MUTUELLE_SIANTE },
        fake(MutuelleSelectionState::class.java) { 5000L },
    )

    private fun scanned() = Uri.parse("file:///cache/p.jpg").let {
        DocumentRef.NonTypeImageDocument(app.documents.PageVariantsUris(it, it, it), DocumentRef.ImageMetadata("", "", "", "", "", ""), "p")
    }

    @Test
    fun aPredictedTypeIsOfferedForConfirmation() {
        repository.items = listOf(scanned())
        val model = viewModel(true) { ProfessionalInfoLayout.ORDONNANCE }
        // Here `repository.items` holds a single scanned page.
        runBlocking { model.fetchDocumentType() }
        assertEquals(Event.DialogConfirmation(ProfessionalInfoLayout.ORDONNANCE), model.state.value)
        // Exactly one prediction request was sent, carrying the whole item list.
        assertEquals(listOf(repository.items), sentDocuments)
    }

    @Test
    fun withoutAUsablePredictionTheUserChoosesFromTheWholeList() {
        // No items are set in this test, so the session is empty for all three view models.
        val all = ProfessionalInfoLayout.values().toList()
        val noCapability = viewModel(false) { ProfessionalInfoLayout.ORDONNANCE }
        runBlocking { noCapability.fetchDocumentType() }
        assertEquals(Event.DocumentList(all, false), noCapability.state.value)
        // Without the capability, no prediction is requested at all.
        assertEquals(emptyList<Any?>(), sentDocuments)

        val other = viewModel(true) { ProfessionalInfoLayout.AUTRE }
        runBlocking { other.fetchDocumentType() }
        // A prediction of AUTRE is treated like having no prediction: the full list is offered.
        assertEquals(Event.DocumentList(all, false), other.state.value)

        // The prediction throws inside the proxy, and the view model still falls back to the full
        // list instead of failing.
        val failing = viewModel(true) { throw IllegalStateException("prediction failed") }
        runBlocking { failing.fetchDocumentType() }
        assertEquals(Event.DocumentList(all, false), failing.state.value)
    }

    @Test
    fun decliningThePredictionListsTheOtherTypesAndMarksAnInvoiceAlreadyGiven() {
        repository.items = listOf(DocumentRef.TypedDocument("Facture 1", ProfessionalInfoLayout.FACTURE, scanned()))
        val model = viewModel(true) { ProfessionalInfoLayout.ORDONNANCE }
        // Declining ORDONNANCE lists every other type. The `true` flag appears because the session
        // already holds a Facture.
        model.showManualSelectionList(ProfessionalInfoLayout.ORDONNANCE)
        assertEquals(Event.DocumentList(ProfessionalInfoLayout.values().filter { it != ProfessionalInfoLayout.ORDONNANCE }, true), model.state.value)
    }
}
