/*
 * Checks how CompteCouvertureViewModel maps the contracts response and the guarantees-table check.
 * The contracts go to UIContract rows, each with an icon, a label and dates turned from yyyy-MM-dd
 * into dd/MM/yyyy. The check is asked once and its result is kept. Each test runs the call, then
 * polls the matching state until it is non-null.
 */
package com.fendedex.espaceclient.app.home.compte.couverture

import app.auth.CarteTpStore
import app.auth.TokenPreferences
import app.auth.parsing.AuthFetcher
import app.ui.ApiConfig
import app.ui.contract.UIContract
import androidx.test.core.app.ApplicationProvider
import com.fendedex.espaceclient.R
import com.fendedex.espaceclient.app.home.compte.AccountBackend
import com.fendedex.espaceclient.app.home.compte.AccountBackend.Companion.runUntil
import data.couverture.CarteGarantieRepositoryImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import repository.ContractsRepositoryImpl

@RunWith(RobolectricTestRunner::class)
class CompteCouvertureViewModelTest {
    /**
     * Three contracts cover the mapping cases: a SANTE contract with order 1 and full dates, a
     * SANTE contract with order 2 and empty or null dates, and a PREVOYANCE contract with an empty
     * end date.
     */
    private val account = AccountBackend(mapOf(
        "GET /v1/contrats" to """[
            {"numContrat":"C1","prestation":"SANTE","debutValidite":"2024-01-01","finValidite":"2024-12-31","ordrePrestation":"1","titreContrat":"Santé Plus"},
            {"numContrat":"C2","prestation":"SANTE","debutValidite":"","finValidite":null,"ordrePrestation":"2","titreContrat":"Renfort"},
            {"numContrat":"C3","prestation":"PREVOYANCE","debutValidite":"2023-02-01","finValidite":"","ordrePrestation":"1","titreContrat":"Prévoyance"}]""",
        "GET /v1/simulation-remboursemets/tableau-garanties/check" to "true",
    ))
    /**
     * The guarantees repository is given the backend's cache, which is what lets a second check be
     * answered without a new request.
     */
    private val viewModel = CompteCouvertureViewModel(
        Dispatchers.Main,
        CarteGarantieRepositoryImpl(account.cache, CarteTpStore(ApplicationProvider.getApplicationContext()), account.api),
        ContractsRepositoryImpl(account.api), account.universe,
        AuthFetcher(account.api, TokenPreferences(ApplicationProvider.getApplicationContext<android.content.Context>().getSharedPreferences("sso", 0))),
        ApiConfig("https://portail.example.test/"),
    )

    @Test
    fun contractsAreMappedToTheirTypeIconAndFrenchDates() {
        runBlocking { viewModel.getContracts() }
        runUntil { viewModel.contractsState.value != null }

        // SANTE gives the heart icon and PREVOYANCE the shield. Order 1 is principal and order 2
        // complementary, and an empty or null date becomes "". For example, "2024-01-01" becomes
        // "01/01/2024".
        assertEquals(listOf(
            UIContract("Santé Plus", R.drawable.ic_coeur, "01/01/2024", "31/12/2024", "C1", R.string.contract_principal),
            UIContract("Renfort", R.drawable.ic_coeur, "", "", "C2", R.string.contract_complementaire),
            UIContract("Prévoyance", R.drawable.ic_shield, "01/02/2023", "", "C3", R.string.contract_prevoyance),
        ), (viewModel.contractsState.value as CompteCouvertureViewModel.ContractsState.ContractsSuccess).contracts)
        assertEquals("site=MH", account.sent("GET /v1/contrats").second)
    }

    @Test
    fun theGuaranteesCheckIsAskedOnceAndKept() {
        // The check runs twice, and only one /check request may reach the backend.
        runBlocking { viewModel.hasCarteGarantie(); viewModel.hasCarteGarantie() }
        runUntil { viewModel.carteGarantieState.value != null }

        assertEquals(CompteCouvertureViewModel.CarteGarantieState.CarteGarantieSuccess(true), viewModel.carteGarantieState.value)
        assertEquals(1, account.backend.requests.count { it.first.url.encodedPath.endsWith("/check") })
    }
}
