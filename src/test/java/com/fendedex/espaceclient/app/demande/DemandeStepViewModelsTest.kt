/*
 * Tests four demand-flow step view models against one DemandSession wrapped in a
 * SessionRepository, reading their results from LiveData and from the session itself. Before each
 * test, the architecture task executor runs every task inline and reports the main thread, so
 * LiveData values are set before the asserts. After each test, the default executor is restored.
 * Each test sets session fields, calls the step's action, then checks what was written back into
 * the session and which DemandeStep or state was published.
 */
package com.fendedex.espaceclient.app.demande

import androidx.arch.core.executor.ArchTaskExecutor
import androidx.arch.core.executor.TaskExecutor
import app.documents.CareItem
import app.documents.DemandSession
import app.documents.DemandeStep
import app.documents.DemandeType
import app.documents.DocumentRef
import app.documents.PraticienSearch
import app.documents.Seance
import app.documents.SnrIaResponse
import app.repository.SessionRepository
import com.fendedex.espaceclient.app.demande.devis.DemandeTypeDevisViewModel
import com.fendedex.espaceclient.app.demande.remboursement.arborescencesoin.DemandeArborescenceInfoViewModel
import com.fendedex.espaceclient.app.demande.remboursement.autremutuelle.DemandeRemboursementAutreMutuelleViewModel
import com.fendedex.espaceclient.app.demande.snr.seance.DemandeSnrMontantSeanceViewModel
import com.fendedex.espaceclient.app.demande.snr.seance.DemandeSnrMontantSeanceViewModel.ValidationState
import android.net.Uri
import app.arborescence.ArborescenceDevisResult
import app.arborescence.TokenFetcher
import ia.IaRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import routing.DemandeFlowState

@RunWith(RobolectricTestRunner::class)
class DemandeStepViewModelsTest {
    @Before
    fun liveDataOnThisThread() = ArchTaskExecutor.getInstance().setDelegate(object : TaskExecutor() {
        override fun executeOnDiskIO(runnable: Runnable) = runnable.run()
        override fun postToMainThread(runnable: Runnable) = runnable.run()
        override fun isMainThread() = true
    })

    @After
    fun reset() = ArchTaskExecutor.getInstance().setDelegate(null)

    /**
     * JUnit makes a new instance for each test, so each test starts with an empty DemandSession,
     * which the repository and any router built here share.
     */
    private val session = DemandSession()
    private val repository = SessionRepository(session)

    @Test
    fun otherInsurerAnswerIsStoredAndSnrCareGoesToTheInfoScreenElseToTheSummary() {
        // The router gets the test's session; the this@ label is needed because apply's receiver
        // has its own session property.
        val router = DemandeFlowState().apply { this.session = this@DemandeStepViewModelsTest.session }
        session.typeDemande = DemandeType.REMBOURSEMENT
        session.isSnr = true
        val viewModel = DemandeRemboursementAutreMutuelleViewModel(Dispatchers.Unconfined, repository, router)
        viewModel.onPositiveChoice()
        assertEquals(true, session.remboursementAutreMutuelle)
        // With isSnr true, a positive answer leads to STEP_TYPE_SOIN_INFO; isSnr is then turned
        // off before the negative answer, which leads to STEP_FINALISATION_DEMANDE.
        assertEquals(DemandeStep.STEP_TYPE_SOIN_INFO, viewModel.otherInsurerResult.value!!.step)
        session.isSnr = false
        viewModel.onNegativeChoice()
        assertEquals(false, session.remboursementAutreMutuelle)
        assertEquals(DemandeStep.STEP_FINALISATION_DEMANDE, viewModel.otherInsurerResult.value!!.step)
    }

    @Test
    fun quoteTypesAreListedAndTheChosenOneBecomesTheCareCode() {
        val types = listOf(CareItem.CareEstimate("OPT", "Optique", true), CareItem.CareEstimate("DENT", "Dentaire", false))
        // Returns Success with both types on every call, so nothing leaves the test.
        val fetcher = object : TokenFetcher {
            override suspend fun fetchToken(): ArborescenceDevisResult = ArborescenceDevisResult.Success(types)
        }
        val viewModel = DemandeTypeDevisViewModel(Dispatchers.Unconfined, repository, fetcher,
            DemandeFlowState().apply { route(DemandeType.DEVIS) })
        viewModel.onFetchTypeDevis()
        assertEquals(DemandeTypeDevisViewModel.UiState.Fetched(types), viewModel.state.value)
        // Choosing the second type, DENT, stores its code in the session and moves to
        // finalisation.
        viewModel.nextStep(types[1])
        assertEquals("DENT", session.codeSoin)
        assertEquals(DemandeStep.STEP_FINALISATION_DEMANDE, viewModel.nextStep.value!!.step)
    }

    /**
     * analyseDocument returns or throws whatever answer does, while predictDocumentType throws if
     * called, so any call to it would fail the test.
     */
    private fun infoViewModel(answer: () -> SnrIaResponse) = DemandeArborescenceInfoViewModel(Dispatchers.Unconfined, repository,
        object : IaRepository {
            override suspend fun predictDocumentType(documents: List<DocumentRef.IdentifiedDocument>) = error("unused")
            override suspend fun analyseDocument() = answer()
        })

    @Test
    fun iaPreFillFillsPractitionerAndTheSingleSessionThenMovesOn() = runBlocking {
        session.documents.add(DocumentRef.NonTypePdfDocument(Uri.parse("file:///a.pdf"), "u"))
        session.remboursementAutreMutuelle = false
        // An existing session is set here so the check below shows the IA answer replaces it,
        // leaving only the 25.0 entry.
        session.seances.add(Seance(10.0, "01/01/2024"))
        val viewModel = infoViewModel { SnrIaResponse(PraticienSearch("Paul", "74800", "111111111"), Seance(25.0, "02/03/2024")) }
        viewModel.loadViewState()
        assertEquals(PraticienSearch("Paul", "74800", "111111111"), session.praticien)
        assertEquals(listOf(Seance(25.0, "02/03/2024")), session.seances)
        assertEquals(DemandeArborescenceInfoViewModel.ViewState.Navigate, viewModel.viewState.value)

        // With a single document, an analysis that throws still ends in Navigate.
        val failing = infoViewModel { throw IllegalStateException() }
        failing.loadViewState()
        assertEquals(DemandeArborescenceInfoViewModel.ViewState.Navigate, failing.viewState.value)

        // With two documents in the session, the same view model's loadViewState gives Waiting
        // instead of Navigate.
        session.documents.add(DocumentRef.NonTypePdfDocument(Uri.parse("file:///b.pdf"), "v"))
        failing.loadViewState()
        assertEquals(DemandeArborescenceInfoViewModel.ViewState.Waiting, failing.viewState.value)
    }

    @Test
    fun sessionAmountIsValidatedWithinItsBoundsAndSavedOnItsSession() {
        val viewModel = DemandeSnrMontantSeanceViewModel(Dispatchers.Unconfined, repository)
        // 150 is Valid and 150.5 is OutOfRange, so the upper bound lies between the two; text that
        // is not a number counts as Empty.
        viewModel.onAmountChanged("150")
        assertEquals(ValidationState.Valid, viewModel.validationState.value)
        viewModel.onAmountChanged("150.5")
        assertEquals(ValidationState.OutOfRange, viewModel.validationState.value)
        viewModel.onAmountChanged("abc")
        assertEquals(ValidationState.Empty, viewModel.validationState.value)
        // After the out-of-range and empty inputs, saving stores 150.0, the last valid amount,
        // with no date, and the seances list, empty before, ends up holding only that entry.
        viewModel.saveMontant(1)
        assertEquals(listOf(Seance(150.0, null)), session.seances)
    }
}
