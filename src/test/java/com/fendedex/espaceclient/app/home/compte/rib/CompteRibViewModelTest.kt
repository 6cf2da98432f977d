/*
 * Tests CompteRibViewModel: fetchUserRib builds the RIB screen model for one beneficiary from the
 * beneficiaries and account responses, and postRib sends a new RIB. Each call is followed by
 * runUntil on the matching state: ribResultState for a fetch, uiState returning to Idle for a
 * post.
 */
package com.fendedex.espaceclient.app.home.compte.rib

import com.fendedex.espaceclient.R
import com.fendedex.espaceclient.app.home.compte.AccountBackend
import com.fendedex.espaceclient.app.home.compte.AccountBackend.Companion.runUntil
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import remboursement.RemboursementSenderImpl

@RunWith(RobolectricTestRunner::class)
class CompteRibViewModelTest {
    private val account = AccountBackend(mapOf(
        "GET /v1/beneficiaires" to AccountBackend.BENEFICIAIRES,
        "GET /v1/informationsAssure" to AccountBackend.INFORMATIONS,
        "POST /v1/ribs" to "",
    ))
    private val viewModel = CompteRibViewModel(Dispatchers.Main, account.informations, RemboursementSenderImpl(account.api),
        account.universe, account.beneficiaires)

    @Test
    fun showsTheRibsInOrderOfUse() {
        // B2 is not the main insured, so assurePrincipal is false and no names of beneficiaries
        // sharing the RIB are listed.
        viewModel.fetchUserRib("B2")
        runUntil { viewModel.ribResultState.value != null }

        val rib = (viewModel.ribResultState.value as CompteRibViewModel.RibResult.Success).uiRib
        // The RIB used for refunds and contributions (type 1, being processed) comes first.
        assertEquals(1, rib.firstType)
        assertEquals("Paul Martin", rib.firstTitulaire)
        assertEquals(1, rib.statusBic)
        // The other RIB goes to the second card, which is made visible.
        assertEquals("FR7630006000011234567890189", rib.secondIban)
        assertEquals(true, rib.secondCardVisible)
        assertEquals(false, rib.assurePrincipal)
        assertEquals(R.string.home_compte_rib_other, rib.ribTitle)
        assertEquals("", rib.usersNameRibEdit)
    }

    @Test
    fun namesTheBeneficiariesSharingTheRibAndSavesTheNewOne() {
        val single = AccountBackend(mapOf(
            "GET /v1/beneficiaires" to AccountBackend.BENEFICIAIRES,
            "GET /v1/informationsAssure" to AccountBackend.INFORMATIONS.replace("\"type\":\"PRESTATIONS_COTISATIONS\"", "\"type\":\"COTISATIONS\""),
            "POST /v1/ribs" to "",
        ))
        val viewModel = CompteRibViewModel(Dispatchers.Main, single.informations, RemboursementSenderImpl(single.api),
            single.universe, single.beneficiaires)
        viewModel.fetchUserRib("A1")
        runUntil { viewModel.ribResultState.value != null }
        val rib = (viewModel.ribResultState.value as CompteRibViewModel.RibResult.Success).uiRib
        // Names are joined with ", " and the last one with " et ", giving "Paul, Jean et Zoé".
        assertEquals("Paul, Jean et Zoé", rib.usersNameRibEdit)
        assertEquals(R.string.home_compte_rib, rib.ribTitle)

        // The pager hands over holder, IBAN and BIC by name.
        viewModel.postRib("A1", iban = "FR7610107001011234567890129", bic = "BREDFRPP", accountHolder = "Paul Martin")
        // Idle is the state the post returns to once the request is done.
        runUntil { viewModel.uiState.value == CompteRibViewModel.UiState.Idle }
        assertEquals("""{"titulaire":"Paul Martin","iban":"FR7610107001011234567890129","bic":"BREDFRPP"}""", single.sent("POST /v1/ribs").first)
        // The beneficiary id goes in the query next to site=MH, not in the body.
        assertEquals("site=MH&idRcuBeneficiaire=A1", single.sent("POST /v1/ribs").second)
    }
}
