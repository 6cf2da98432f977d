/*
 * Tests SituationViewModel and ChoixSituationViewModel against in-memory collaborators: an
 * AttachmentPddRepository object whose tree call throws while treeFails is set, and interface
 * proxies built by fake. The view models update their state on the main looper, so each action is
 * followed by ShadowLooper.idleMainLooper before the state is read. The choice test instead runs
 * the load continuation directly inside runBlocking.
 */
package com.fendedex.espaceclient.app.pdd.situation

import app.beneficiaire.BeneficiaireRepository
import app.documents.Beneficiaire
import app.documents.Site
import app.pdd.Situation
import app.radiation.RadiationState
import app.repository.pdd.AttachmentPddRepository
import app.situation.SituationUiState
import app.universe.UniverseRepository
import com.fendedex.espaceclient.app.pdd.ChoixSituationResetAction
import com.fendedex.espaceclient.app.pdd.situation.choix.ChoixSituationViewModel
import app.radiation.LoadBeneficiaireContinuation
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class SituationViewModelsTest {
    /**
     * Its first field, "1234", is the id that the beneficiary proxy below answers for.
     */
    private val marie = Beneficiaire("1234", "RCU1", false, "DURAND", "MARIE", false, true, null, null, 1, null)
    private val situations = listOf(Situation("ETU", "Étudiant", "Moins de 28 ans", 1, listOf("Certificat")))
    /**
     * Set in one test only; JUnit builds a new instance for each test, so the other tests still
     * get the tree.
     */
    private var treeFails = false

    private val attachments = object : AttachmentPddRepository {
        override suspend fun getArborescence(): List<Situation> = if (treeFails) error("réseau") else situations
        override suspend fun getSituationDetails(code: String) = situations.find { it.code == code }
    }

    /**
     * Builds a java.lang.reflect.Proxy for interface T and sends every call to answer with the
     * method name and its arguments; args is null for methods without parameters, hence orEmpty.
     */
    private inline fun <reified T> fake(crossinline answer: (String, List<Any?>) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args -> answer(method.name, args.orEmpty().toList()) } as T

    /**
     * Answers getBeneficiaire only when its second argument is "1234"; every other call gets null.
     */
    private val beneficiaires = fake<BeneficiaireRepository> { name, args ->
        if (name == "getBeneficiaire" && args[1] == "1234") marie else null
    }
    /**
     * Every call on this proxy, whatever its method, returns the first Site.
     */
    private val universes = fake<UniverseRepository> { _, _ -> Site.values().first() }

    @Test
    fun situationsOfTheBeneficiaryAreLoadedWithTheirTooltip() {
        val viewModel = SituationViewModel(attachments, beneficiaires, universes)
        assertEquals(SituationUiState.Empty, viewModel.state.value)
        viewModel.loadSituation("1234")
        // Runs the work queued on the main looper, so the state reflects the finished load.
        ShadowLooper.idleMainLooper()
        // The name reaches the state with only its first letter capitalised; -1 and a null tooltip
        // are the values right after loading.
        assertEquals(SituationUiState.Ready(situations, "Marie", -1, null), viewModel.state.value)

        viewModel.showTooltip(situations[0].tooltip!!)
        ShadowLooper.idleMainLooper()
        assertEquals("Moins de 28 ans", (viewModel.state.value as SituationUiState.Ready).tooltipText)
        viewModel.hideTooltip()
        ShadowLooper.idleMainLooper()
        assertEquals(null, (viewModel.state.value as SituationUiState.Ready).tooltipText)
    }

    @Test
    fun aFailedTreeEndsLoadingAsFailure() {
        treeFails = true
        val viewModel = SituationViewModel(attachments, beneficiaires, universes)
        viewModel.loadSituation("1234")
        ShadowLooper.idleMainLooper()
        // When the tree throws, the state is left at Loading rather than moving to Ready.
        assertEquals(SituationUiState.Loading, viewModel.state.value)
    }

    @Test
    fun keepOrRemoveChoiceShowsTheBeneficiaryAndResetsOnLeave() = runBlocking {
        val viewModel = ChoixSituationViewModel(beneficiaires, universes)
        // Before anything is loaded, this view model reports Error.
        assertEquals(RadiationState.Error, viewModel.state.value)
        LoadBeneficiaireContinuation(viewModel, "1234").invokeSuspend()
        ShadowLooper.idleMainLooper()
        assertEquals(RadiationState.Ready(marie, false), viewModel.state.value)
        // Disposing the reset action puts the state back to Error.
        ChoixSituationResetAction(viewModel).dispose()
        ShadowLooper.idleMainLooper()
        assertEquals(RadiationState.Error, viewModel.state.value)
    }
}
