/*
 * Runs HomeCompteViewModel against AccountBackend, which answers requests by "METHOD path" with
 * canned bodies, and checks the account model built for the account screen. Each test calls
 * loadCompte on Dispatchers.Main and polls with runUntil until compteState is LoadedState. sent()
 * returns the body (first) and the query (second) of a recorded request.
 */
package com.fendedex.espaceclient.app.home.compte

import app.auth.WalletRepositoryImpl
import com.fendedex.espaceclient.R
import com.fendedex.espaceclient.app.home.compte.AccountBackend.Companion.runUntil
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import remboursement.RemboursementSenderImpl

@RunWith(RobolectricTestRunner::class)
class HomeCompteViewModelTest {
    /**
     * The actions call is answered with an empty body because only the request it sends is
     * checked.
     */
    private val account = AccountBackend(mapOf(
        "GET /v1/beneficiaires" to AccountBackend.BENEFICIAIRES,
        "GET /v1/informationsAssure" to AccountBackend.INFORMATIONS,
        "POST /v1/actions" to "",
    ))

    private fun viewModel() = HomeCompteViewModel(
        Dispatchers.Main, account.informations, account.universe, account.beneficiaires,
        WalletRepositoryImpl(account.api), RemboursementSenderImpl(account.api),
    )

    @Test
    fun loadsTheAccountOfTheSelectedBeneficiary() {
        val viewModel = viewModel()
        // Set before loadCompte, and it is sent as idRcuBeneficiaire in the query asserted further
        // down.
        viewModel.idRcuBeneficiaire = "B2"
        viewModel.loadCompte()
        runUntil { viewModel.compteState.value is HomeCompteViewModel.CompteState.LoadedState }

        val account = (viewModel.compteState.value as HomeCompteViewModel.CompteState.LoadedState).uiCompte
        assertEquals("Léa Martin", account.userName)
        assertEquals("#3200FF00", account.userColorBackground)
        // Phone, mail and address are joined with ", ", in that order.
        assertEquals("+33 612345678, lea@example.fr, 3 rue des Lilas 75011 Paris", account.userInfos)
        // The address change is pending (status 1), the RIBs are upper-cased and listed one a line.
        assertEquals(1, account.userAdressStatus)
        assertEquals("FR7630006000011234567890189\nFR7610107001011234567890129", account.userIban)
        assertEquals(R.string.home_compte_rib_other, account.userIbanTitle)
        assertEquals(true, account.isNoemieActivated)
        assertEquals("site=MH&idRcuBeneficiaire=B2", this.account.sent("GET /v1/informationsAssure").second)
        // The PAGE_PROFIL action can be sent after the state is already loaded, so the test waits
        // for it separately.
        runUntil { this.account.backend.requests.any { it.first.url.encodedPath == "/v1/actions" } }
        assertEquals("[{\"type\":\"PAGE_PROFIL\"}]", this.account.sent("POST /v1/actions").first)
    }

    @Test
    fun theMainInsuredWithoutRibIsInvitedToAddOne() {
        // Null phone and mail, an address status "?" the code doesn't know, a null NOEMIE status
        // and no RIBs.
        val empty = AccountBackend(mapOf(
            "GET /v1/beneficiaires" to AccountBackend.BENEFICIAIRES,
            "GET /v1/informationsAssure" to """{"telephone":null,"email":null,"detailsAdresse":{"valeur":"x","statut":"?"},"statutNoemie":null,"ribs":[]}""",
            "POST /v1/actions" to "",
        ))
        // idRcuBeneficiaire is left unset, so the main insured, Paul Martin, is the one loaded.
        val viewModel = HomeCompteViewModel(Dispatchers.Main, empty.informations, empty.universe, empty.beneficiaires,
            WalletRepositoryImpl(empty.api), RemboursementSenderImpl(empty.api))
        viewModel.loadCompte()
        runUntil { viewModel.compteState.value is HomeCompteViewModel.CompteState.LoadedState }

        val account = (viewModel.compteState.value as HomeCompteViewModel.CompteState.LoadedState).uiCompte
        assertEquals("Paul Martin", account.userName)
        assertEquals("Ajouter mon rib", account.userIban)
        assertEquals(R.string.home_compte_rib_one, account.userIbanTitle)
        // Unknown address status and NOEMIE status fall back to valid and disabled.
        assertEquals(2, account.userAdressStatus)
        assertEquals(false, account.isNoemieActivated)
        assertEquals(true, account.isRibEmpty)
        // With phone and mail null, only the address value remains, with no separators.
        assertEquals("x", account.userInfos)
    }
}
