/*
 * Tests that the scan review view model renumbers documents after a deletion and picks the request
 * kind from the document types. `openReview` seeds the shared session, builds a view model whose
 * PDD repository proxy answers null to every call, and records every UiState it emits. The same
 * session and `DemandeFlowState` router are reused across several `openReview` calls in one test,
 * so `router.type` keeps whatever the previous review set unless the next review overwrites it.
 */
package com.fendedex.espaceclient.app.demande.scan.review

import android.net.Uri
import app.documents.DemandSession
import app.documents.DemandeType
import app.documents.DocumentRef
import app.documents.PageVariantsUris
import app.repository.SessionRepository
import app.repository.pdd.AttachmentPddRepository
import com.fendedex.espaceclient.app.demande.scan.review.DemandeScanReviewViewModel.UiState
import documents.ProfessionalInfoLayout
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import routing.DemandeFlowState
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class DemandeScanReviewViewModelTest {
    private val repository = SessionRepository(DemandSession())
    private val router = DemandeFlowState()

    private fun typed(name: String, type: ProfessionalInfoLayout) = Uri.parse("file:///cache/$name.jpg").let {
        DocumentRef.TypedDocument(name, type, DocumentRef.NonTypeImageDocument(PageVariantsUris(it, it, it), DocumentRef.ImageMetadata("", "", "", "", "", ""), name))
    }

    /**
     * Observers added with `observeForever` are never removed, so each list keeps collecting
     * states for as long as its view model lives.
     */
    private fun openReview(vararg documents: DocumentRef): Pair<DemandeScanReviewViewModel, List<UiState>> {
        repository.items = documents.toList()
        val helper = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AttachmentPddRepository::class.java)) { _, _, _ -> null } as AttachmentPddRepository
        val model = DemandeScanReviewViewModel(Dispatchers.Main, repository, helper, router)
        val states = mutableListOf<UiState>()
        model.state.observeForever { states += it }
        // Idling runs the initial load posted on Dispatchers.Main, so the states list already
        // holds the first result when it is returned.
        ShadowLooper.idleMainLooper()
        return model to states
    }

    @Test
    fun deletingADocumentRenumbersTheOthersOfItsType() {
        val ordonnance = typed("Ordonnance 1", ProfessionalInfoLayout.ORDONNANCE)
        val (model, states) = openReview(
            typed("Facture 1", ProfessionalInfoLayout.FACTURE), typed("Facture 2", ProfessionalInfoLayout.FACTURE),
            ordonnance, typed("Facture 3", ProfessionalInfoLayout.FACTURE),
        )

        // Index 1 is Facture 2. Facture 3 moves up to become Facture 2, while Ordonnance 1 keeps
        // its name and position.
        model.onRemoveDocument(1)
        ShadowLooper.idleMainLooper()

        val expected = listOf("Facture 1", ordonnance.name, "Facture 2")
        assertEquals(expected, repository.items.map { (it as DocumentRef.TypedDocument).name })
        // The last emitted state shows the same renumbered names as the session.
        assertEquals(expected, (states.last() as UiState.Success).documents.map { it.name })
    }

    @Test
    fun theDocumentTypesChooseTheRequestKindOrAskTheUser() {
        val (_, reimbursement) = openReview(typed("Facture 1", ProfessionalInfoLayout.FACTURE), typed("Ordonnance 1", ProfessionalInfoLayout.ORDONNANCE))
        // A Facture mixed with an Ordonnance cannot fix the request kind, so the user is asked and
        // the router stays unset.
        assertEquals(UiState.TypeSelectionRequired, reimbursement.last())
        assertEquals(null, router.type)

        val (_, devis) = openReview(typed("Devis 1", ProfessionalInfoLayout.AUTRE))
        // A lone AUTRE document makes the request a DEVIS, stored both in the router and as the
        // session's `period`.
        assertEquals(DemandeType.DEVIS, router.type)
        assertEquals(DemandeType.DEVIS, repository.period)
        assertEquals(1, (devis.last() as UiState.Success).documents.size)

        val (_, single) = openReview(typed("Ordonnance 1", ProfessionalInfoLayout.ORDONNANCE))
        // A lone Ordonnance makes it a REMBOURSEMENT, replacing the DEVIS left by the previous
        // review.
        assertEquals(DemandeType.REMBOURSEMENT, router.type)
        assertEquals(1, (single.last() as UiState.Success).documents.size)

        val (_, empty) = openReview()
        // An empty session yields an empty success and no type selection.
        assertEquals(UiState.Success(emptyList()), empty.last())
    }
}
