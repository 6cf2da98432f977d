/*
 * Drives DalnoRioViewModel.onFetchCarte against an AccountBackend that answers by method and path,
 * with a query in some keys. It waits for a state that is neither null nor loading, then checks
 * the saved file and the queries sent. In mode 0, an explicitly inactive beneficiary status falls
 * back to the main member's status. A found active card is downloaded with the query of the status
 * that was active, and an empty status list ends in ErrorState. Mode 1 downloads the guarantees
 * table instead.
 */
package com.fendedex.espaceclient.app.dalnoRio

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.auth.CarteTpStore
import com.fendedex.espaceclient.app.dalnoRio.DalnoRioViewModel.UiState
import com.fendedex.espaceclient.app.home.compte.AccountBackend
import com.fendedex.espaceclient.app.home.compte.AccountBackend.Companion.runUntil
import data.couverture.CarteGarantieRepositoryImpl
import data.couverture.CarteTiersPayantRepositoryImpl
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import remboursement.RemboursementSenderImpl

@RunWith(RobolectricTestRunner::class)
class DalnoRioViewModelTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    /**
     * Every fetch also answers GET /v1/beneficiaires with AccountBackend.BENEFICIAIRES, and each
     * call builds its own backend and view model, so several fetches in one test share no recorded
     * requests.
     */
    private fun fetch(answers: Map<String, String>, mode: Int, beneficiary: String): Pair<UiState, AccountBackend> {
        val account = AccountBackend(answers + ("GET /v1/beneficiaires" to AccountBackend.BENEFICIAIRES))
        val store = CarteTpStore(context)
        val viewModel = DalnoRioViewModel(
            CarteGarantieRepositoryImpl(account.cache, store, account.api), RemboursementSenderImpl(account.api),
            CarteTiersPayantRepositoryImpl(account.api, account.beneficiaires, store), account.universe,
        )
        viewModel.onFetchCarte(mode, beneficiary)
        // Null means nothing has been published yet; runUntil keeps going until some other state
        // arrives, which the !! below relies on.
        runUntil { viewModel.uiState.value.let { it != null && it != UiState.LoadingState } }
        return viewModel.uiState.value!! to account
    }

    /**
     * Reads from the app's private files directory, where the downloaded PDF is expected under the
     * name carried by SuccessState.
     */
    private fun saved(name: String) = context.openFileInput(name).bufferedReader().readText()

    @Test
    fun anInactiveBeneficiaryCardFallsBackToTheMainMembersCard() {
        // B2's own status is inactive, so the status with query site=MH only is asked next and
        // found active.
        val (state, account) = fetch(mapOf(
            "GET /v1/cartesTP/status?site=MH&idRcuBeneficiaire=B2" to """[{"active":false}]""",
            "GET /v1/cartesTP/status?site=MH" to """[{"active":true}]""",
            "GET /v1/cartesTP" to "%PDF-carte",
        ), 0, "B2")

        assertEquals(UiState.SuccessState("carte-tp.pdf"), state)
        assertEquals("%PDF-carte", saved("carte-tp.pdf"))
        // The download's query, site=MH without a beneficiary ID, shows that the main member's
        // card was fetched.
        assertEquals("site=MH", account.sent("GET /v1/cartesTP").second)
    }

    @Test
    fun anActiveCardIsTheBeneficiarysOwnAndNoActiveCardIsAnError() {
        // With an active answer for the status path, the download carries B2's ID, so the
        // beneficiary's own card is fetched.
        val active = mapOf("GET /v1/cartesTP/status" to """[{"active":true}]""", "GET /v1/cartesTP" to "%PDF-B2")
        val (state, account) = fetch(active, 0, "B2")
        assertEquals(UiState.SuccessState("carte-tp.pdf"), state)
        assertEquals("site=MH&idRcuBeneficiaire=B2", account.sent("GET /v1/cartesTP").second)

        // An empty status list counts as inactive, for the main member and for an unknown beneficiary.
        val none = mapOf("GET /v1/cartesTP/status" to "[]", "GET /v1/cartesTP" to "%PDF")
        assertEquals(UiState.ErrorState, fetch(none, 0, "").first)
        val (unknown, unknownAccount) = fetch(none, 0, "Z9")
        assertEquals(UiState.ErrorState, unknown)
        // Only one status request, carrying Z9, is made, so an empty list for a beneficiary gives
        // ErrorState without asking for the main member's status.
        assertEquals(listOf("site=MH&idRcuBeneficiaire=Z9"), unknownAccount.backend.requests
            .filter { it.first.url.encodedPath == "/v1/cartesTP/status" }.map { it.first.url.query })
    }

    @Test
    fun anyOtherDocumentTypeDownloadsTheGuaranteesTable() {
        // Mode 1 takes no beneficiary, and the result is saved as carte-garantie.pdf rather than
        // carte-tp.pdf.
        val (state, account) = fetch(mapOf("GET /v1/simulation-remboursemets/tableau-garanties" to "%PDF-garanties"), 1, "")

        assertEquals(UiState.SuccessState("carte-garantie.pdf"), state)
        assertEquals("%PDF-garanties", saved("carte-garantie.pdf"))
        assertEquals("site=MH", account.sent("GET /v1/simulation-remboursemets/tableau-garanties").second)
    }
}
