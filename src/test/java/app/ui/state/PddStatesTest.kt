/*
 * Checks how the states of the landing, PDD beneficiary, keep-cover validation and removal screens
 * map to UI states through toUiState(). Each test builds one state and then copies it with flags
 * changed. The assertions therefore show which of loading, success, failure and missing data takes
 * priority. marie's first name is in lower case, so several tests also check that it is shown
 * capitalized.
 */
package app.ui.state

import app.auth.parsing.AuthOutcome
import app.documents.Beneficiaire
import app.documentscan.MimeType
import app.documentscan.ScanPage
import app.pdd.Situation
import app.pdd.beneficiaire.BeneficiaireUiState
import app.pdd.beneficiaire.BeneficiaireViewModelState
import app.pdd.documents.DocumentItem
import app.pdd.documents.DocumentPair
import app.radiation.beneficiary.BeneficiaryState
import app.radiation.beneficiary.NoOpAction as RadiationNoOp
import app.radiation.beneficiary.RadiationViewModelState
import landing.LandingUiState
import landing.LandingViewModelState
import org.junit.Assert.assertEquals
import org.junit.Test

class PddStatesTest {
    private val marie = Beneficiaire("1234", "RCU1", false, "DURAND", "marie", false, true, null, null, 1, null)
    private val etudiant = Situation("ETU", "étudiant", null, 1, listOf("Certificat"))

    @Test
    fun landingFollowsTheSignInOutcomeBeforeLoading() {
        assertEquals(LandingUiState.Idle, LandingViewModelState().toUiState())
        assertEquals(LandingUiState.Loading, LandingViewModelState(isLoading = true).toUiState())
        // When an outcome is present, it decides the state even while loading is set.
        assertEquals(LandingUiState.Primary, LandingViewModelState(true, AuthOutcome.PrimaryOutcome.instance).toUiState())
        assertEquals(LandingUiState.Secondary, LandingViewModelState(true, AuthOutcome.SecondaryOutcome.instance).toUiState())
    }

    @Test
    fun beneficiariesAreShownOnceLoadedWithCapitalizedDistinctNames() {
        assertEquals(BeneficiaireUiState.Initial, BeneficiaireViewModelState().toUiState())
        // marie appears twice in the input, but the ready state lists her once.
        val ready = BeneficiaireViewModelState(false, listOf(marie, marie), listOf("RCU1"), "", "").toUiState() as BeneficiaireUiState.Ready
        assertEquals(listOf("Marie"), ready.uiPddBeneficiaire.capitalizedNames)
        // The labels are the beneficiary's first field, "1234".
        assertEquals(listOf("1234"), ready.uiPddBeneficiaire.labels)
    }

    @Test
    fun keepCoverSummaryListsEachScannedSideAndFollowsLoadingSuccessFailure() {
        val page = DocumentItem(ScanPage("/tmp/a.jpg", MimeType.JPEG), "Certificat-recto")
        val state = ValidationViewModelState(false, marie, etudiant, false, NoOpAction, mapOf("Certificat" to DocumentPair(page, null)), false)
        // The situation label "étudiant" is capitalized, and the pages listed are the non-null
        // sides of each pair.
        assertEquals(PageState.Ready("Marie", "Étudiant", NoOpAction, listOf(page)), state.toUiState())
        // Loading wins over succeeded.
        assertEquals(PageState.Loading, state.copy(isLoading = true, succeeded = true).toUiState())
        // Succeeded together with failure gives Empty.
        assertEquals(PageState.Empty, state.copy(succeeded = true, isFailure = true).toUiState())
        // A failure alone, or a missing situation, gives Idle.
        assertEquals(PageState.Idle, state.copy(isFailure = true).toUiState())
        assertEquals(PageState.Idle, state.copy(situation = null).toUiState())
    }

    @Test
    fun removalAsksConfirmationThenShowsRemoved() {
        val state = RadiationViewModelState(false, false, false, RadiationNoOp, marie)
        assertEquals(BeneficiaryState.Confirm("Marie", RadiationNoOp), state.toUiState())
        // succeeded gives Removed with the capitalized name.
        assertEquals(BeneficiaryState.Removed("Marie"), state.copy(succeeded = true).toUiState())
        // The test expects Done while loading, and Loading on failure or when there is no
        // beneficiary.
        assertEquals(BeneficiaryState.Done, state.copy(isLoading = true).toUiState())
        assertEquals(BeneficiaryState.Loading, state.copy(isFailure = true).toUiState())
        assertEquals(BeneficiaryState.Loading, state.copy(beneficiaire = null).toUiState())
    }
}
