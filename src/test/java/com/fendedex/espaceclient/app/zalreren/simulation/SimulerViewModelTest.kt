/*
 * Runs SimulerViewModel on the real repository implementations over SimulatorBackend. Proxies
 * stand in for the universe repository, which always answers Site.IPSEC, and for the reimbursement
 * sender. The guarantee-card repository reports that a card exists. Each check idles the main
 * looper, casts uiState, then compares the formatted amounts and the arguments recorded in
 * backend.runs. Amounts are traced from the backend's formulas.
 */
package com.fendedex.espaceclient.app.zalreren.simulation

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.documents.Site
import app.remote.ArbreSimulationRepositoryImpl
import app.remote.ConfigurationRepositoryImpl
import app.remote.SimulationRepositoryImpl
import app.universe.UniverseRepository
import app.zalreren.ui.UiState
import cache.CacheManagerImpl
import com.fendedex.espaceclient.app.zalreren.SimulatorBackend
import data.couverture.CarteGarantieRepository
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import remboursement.RemboursementSender
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class SimulerViewModelTest {

    private val backend = SimulatorBackend()
    private val runs = backend.runs
    private val factory = backend.factory

    /**
     * Every other universe call throws, so an unexpected call fails the test.
     */
    private val universe = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(UniverseRepository::class.java)) { _, method, _ ->
        if (method.name == "getUniverseRequest") Site.IPSEC else throw IllegalStateException(method.name)
    } as UniverseRepository

    /**
     * Every sender call returns Unit and does nothing else.
     */
    private val sender = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(RemboursementSender::class.java)) { _, _, _ -> Unit } as RemboursementSender

    private val carteGarantie = object : CarteGarantieRepository {
        // Fetching the card throws, while asking whether one exists answers true; this is why
        // showTableauDeGarantie is expected true.
        override suspend fun getCarteGarantie(site: Site) = throw UnsupportedOperationException()
        override suspend fun hasCarteGarantie(site: Site) = true
    }

    private fun viewModel(handle: SavedStateHandle = SavedStateHandle()) = SimulerViewModel(
        SimulationRepositoryImpl(factory, Dispatchers.Unconfined),
        universe,
        ConfigurationRepositoryImpl(CacheManagerImpl(), factory, Dispatchers.Unconfined),
        ArbreSimulationRepositoryImpl(CacheManagerImpl(), factory, Dispatchers.Unconfined),
        carteGarantie,
        sender,
        handle
    )

    /**
     * Throws ClassCastException if the state is not ready, for example an error.
     */
    private fun SimulerViewModel.ready(): UiState.ReadyState {
        shadowOf(Looper.getMainLooper()).idle()
        return uiState.value as UiState.ReadyState
    }

    @Test
    fun resultShowsSocialSecurityMutualAndRemainingCost() {
        val model = viewModel()
        model.launchSimulation("R1", "P003", "C001", "S001")
        val ready = model.ready()

        // The site's name comes first. With no weighting or expense chosen yet, the backend falls
        // back to weighting 1 and an expense of 200.
        assertEquals(listOf<Any?>("IPSEC", "R1", "P003", "C001", "S001", null, null, null, null, null), runs.single())
        // The selected network is OPTAM (reseau 3): its amounts, in French format.
        val result = ready.simulationResult!!
        // OPTAM amounts for 200 €: social security 50, mutual 20, remaining 200 - 70 = 130, saving
        // 12.5, formatted with a comma.
        assertEquals("- 50 €", result.coutSecu)
        assertEquals("- 20 €", result.coutMH)
        assertEquals("130 €", result.resteACharge)
        assertEquals("200 €", result.coutTotal)
        assertEquals("12,5 €", result.economie)
        assertEquals("Optam", ready.reseau)
        assertTrue(ready.showEconomy)
        // The frame detail MONTURE of 20 becomes the labelled line "- 20 €".
        assertEquals(mapOf("Estimation monture" to "- 20 €"), ready.details)
        assertEquals(listOf("Verres simples", "Verres complexes"), ready.groupeActesUiResult!!.groupeActes!!.map { it.libelleGroupeActe })
        assertEquals("Choisissez votre équipement :", ready.ponderationTitle)
        // The dialog lists the weightings in the reverse of the backend's order.
        assertEquals(listOf("Haut de gamme", "Standard"), model.state.value.dialogContent!!.map { it.title })
        assertTrue(ready.showTableauDeGarantie)

        // The switch moves to the other network's page, which has no saving.
        ready.onSelectionChange()
        val other = model.ready()
        // Out of network: 200 - 60 = 140 to pay and a saving of 0, so the saving is hidden.
        assertEquals("140 €", other.simulationResult!!.resteACharge)
        assertFalse(other.showEconomy)
    }

    @Test
    fun changedAmountRunsTheSimulationAgain() {
        val model = viewModel()
        model.launchSimulation("R1", "P003", "C001", "S001")
        // The French-formatted amount is parsed to 300.5, which is sent at index 7.
        model.ready().onNewDepenseValidated("300,50 €")
        val ready = model.ready()

        assertEquals(2, runs.size)
        // Same care and weighting, with the new expense.
        assertEquals(listOf<Any?>("IPSEC", "R1", "P003", "C001", "S001", null, 1, 300.5f, null, null), runs[1])
        // 300.5 - 70 = 230.5, shown with a comma.
        assertEquals("230,5 €", ready.simulationResult!!.resteACharge)

        // The frame amount goes in as depenseMonture, and picking the other weighting runs again.
        ready.optiqueEditAmountDetails!!.getValue("Estimation monture").second("90 €")
        model.ready()
        // The frame amount 90 goes in at index 9, and the earlier 300.5 expense is not sent with
        // it.
        assertEquals(listOf<Any?>(1, null, null, 90f), runs[2].drop(6))
        model.state.value.dialogContent!!.first { it.title == "Haut de gamme" }.onSelect()
        model.ready()
        // Choosing the second weighting sends its id, 2, at index 6.
        assertEquals(2, runs[3][6])
    }

    @Test
    fun choosingTheShownWeightingOnlyClosesTheDialog() {
        val model = viewModel()
        model.launchSimulation("R1", "P003", "C001", "S001")
        model.ready()
        // Opens the weighting dialog by setting the state directly.
        model.state.value = model.state.value.copy(showPonderarationDialog = true)
        assertEquals(2, model.ready().dialogContent!!.size)

        // Picking the weighting already shown closes the dialog without a second run.
        model.state.value.dialogContent!!.first { it.selected }.onSelect()
        assertNull(model.ready().dialogContent)
        assertEquals(1, runs.size)
    }

    @Test
    fun failedRunBecomesAnErrorWithoutRoute() {
        val model = viewModel()
        // Set before launching, so the very first simulation call throws.
        backend.failRun = IllegalStateException("réseau")
        model.launchSimulation("R1", "P003", "C001", "S001", "G002")
        shadowOf(Looper.getMainLooper()).idle()
        val error = model.uiState.value as UiState.ErrorState
        // Only a coded error carries a code to route; no act group is known yet.
        assertNull(error.code.value)
        // The act group passed to launchSimulation, G002, does not reach the error state.
        assertEquals("", error.groupActId)
        // A failed run saves no result.
        assertNull(model.savedStateHandle.get<Any>("RESULT_KEY"))
    }

    @Test
    fun savedResultIsShownAgainWithoutNewRun() {
        val first = viewModel()
        first.launchSimulation("R1", "P003", "C001", "S001")
        first.ready()
        val handle = first.savedStateHandle

        // Copies every key into a fresh handle. The restored model shows the first result while
        // runs still holds a single call.
        val restored = viewModel(SavedStateHandle(handle.keys().associateWith { handle.get<Any>(it) }))
        assertEquals("130 €", restored.ready().simulationResult!!.resteACharge)
        assertEquals(1, runs.size)
    }
}
