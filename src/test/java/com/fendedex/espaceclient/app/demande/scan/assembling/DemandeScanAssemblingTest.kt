/*
 * Tests that the assembling view model counts scanned pages, flags the page limit and names
 * untyped pages once a document type is chosen. Each test fills `repository.items` with fake
 * scanned images, then either reads the emitted UiState after idling the main looper, or runs
 * `DocumentTypeSelectedAction` and inspects how the items were reordered and renamed. The PDD
 * repository is stubbed with an empty tree and no situation details, so the counts depend only on
 * the session items.
 */
package com.fendedex.espaceclient.app.demande.scan.assembling

import android.net.Uri
import app.documents.DemandSession
import app.documents.DocumentRef
import app.documents.PageVariantsUris
import app.pdd.Situation
import app.repository.SessionRepository
import app.repository.pdd.AttachmentPddRepository
import assembling.DocumentTypeSelectedAction
import documents.ProfessionalInfoLayout
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class DemandeScanAssemblingTest {
    /**
     * JUnit builds a new instance for each test, so each test starts with an empty session.
     */
    private val repository = SessionRepository(DemandSession())
    private val viewModel = DemandeScanAssemblingViewModel(Dispatchers.Main, repository, object : AttachmentPddRepository {
        override suspend fun getArborescence(): List<Situation> = emptyList()
        override suspend fun getSituationDetails(code: String): Situation? = null
    })

    /**
     * All three page variants point at the same file URI, and the metadata fields are empty. Only
     * the name tells one page from another.
     */
    private fun image(name: String) = Uri.parse("file:///cache/$name.jpg").let {
        DocumentRef.NonTypeImageDocument(PageVariantsUris(it, it, it), DocumentRef.ImageMetadata("", "", "", "", "", ""), name)
    }

    private fun state(): DemandeScanAssemblingViewModel.UiState {
        val liveData = viewModel.uiStateFlow
        // The view model posts its state through Dispatchers.Main. Idling the looper lets that
        // post run, otherwise `value` could still be null and the `!!` would throw.
        ShadowLooper.idleMainLooper()
        return liveData.value!!
    }

    @Test
    fun scannedPagesAreCountedAndTheFifthReachesTheLimit() {
        repository.items = (1..4).map { image("p$it") }
        // Four images give a count of 4 with the limit not yet reached. The third value is 1 here
        // and becomes 2 once a PDF is added below.
        assertEquals(DemandeScanAssemblingViewModel.UiState.Success(4, false, 1), state())

        val pdfSession = SessionRepository(DemandSession())
        pdfSession.items = listOf(DocumentRef.NonTypePdfDocument(Uri.parse("file:///cache/a.pdf"), "a")) + (1..4).map { image("p$it") }
        // The second view model takes the first one's `documentsHelper` as its PDD repository, so
        // both share the same stub.
        val pdfViewModel = DemandeScanAssemblingViewModel(Dispatchers.Main, pdfSession, viewModel.documentsHelper)
        val liveData = pdfViewModel.uiStateFlow
        ShadowLooper.idleMainLooper()
        // One PDF plus four images counts as 5 and turns the limit flag on.
        assertEquals(DemandeScanAssemblingViewModel.UiState.Success(5, true, 2), liveData.value)
    }

    @Test
    fun choosingATypeNamesTheScannedPagesAfterThoseAlreadyOfThatType() {
        val invoice = DocumentRef.TypedDocument("Facture 1", ProfessionalInfoLayout.FACTURE, image("old"))
        val prescription = DocumentRef.TypedDocument("Ordonnance 1", ProfessionalInfoLayout.ORDONNANCE, image("ord"))
        repository.items = listOf(invoice, image("a"), prescription, image("b"))

        // The action runs directly against the view model, which rewrites `repository.items` in
        // place.
        DocumentTypeSelectedAction(viewModel, ProfessionalInfoLayout.FACTURE).invoke()

        // Typed documents keep their order at the front. The untyped images a and b follow as
        // Facture 2 and 3, numbered after the existing Facture 1, and Ordonnance 1 does not count
        // toward that numbering.
        assertEquals(
            listOf(
                invoice,
                prescription,
                DocumentRef.TypedDocument("Facture 2", ProfessionalInfoLayout.FACTURE, image("a")),
                DocumentRef.TypedDocument("Facture 3", ProfessionalInfoLayout.FACTURE, image("b")),
            ),
            repository.items,
        )
    }
}
