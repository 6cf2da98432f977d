/*
 * Checks the simulator's selection flow in two ways. Navigation runs on a NavHostController whose
 * graph has empty composable destinations with the simulator's routes. The selection handlers,
 * error forwarder and back action drive that controller in order, and the test reads the route and
 * arguments of the top back-stack entry. The other tests call the view-model state mappers
 * directly for beneficiaries, sub-categories and categories, checking which UI state each
 * combination of error, loading and data gives.
 */
package com.fendedex.espaceclient.app.zalreren

import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.composable
import androidx.navigation.createGraph
import androidx.test.core.app.ApplicationProvider
import app.benefits.model.Beneficiaire
import app.categories.SousCategorieUiItem
import app.categories.SousCategorieUiState
import app.categories.SousCategorieViewModelState
import app.zalreren.categories.CategorieSoinsAction
import app.zalreren.categories.CategorieSoinsUiState
import app.zalreren.categories.CategorieSoinsViewModelState
import app.zalreren.categories.CategorieUiItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import service.error.CodedServiceError
import zalreren.beneficiary.BeneficiairesState
import zalreren.beneficiary.ZalrerenViewModelState

@RunWith(RobolectricTestRunner::class)
class ZalrerenSelectionTest {

    /**
     * The Compose navigator must be registered before the graph is set, because composable
     * destinations need it. The destinations draw nothing, so only routes and arguments are
     * exercised.
     */
    private fun navController() = NavHostController(ApplicationProvider.getApplicationContext()).apply {
        navigatorProvider.addNavigator(ComposeNavigator())
        graph = createGraph(startDestination = "beneficiary") {
            composable("beneficiary") {}
            // Only the root route declares its argument, through BeneficiaryIdArgument; the other
            // routes take their path segments as arguments of the default string type.
            composable("ArborescencesSoins/{beneficiaryId}", listOf(androidx.navigation.navArgument("beneficiaryId", BeneficiaryIdArgument))) {}
            composable("ArborescencesSoins/{beneficiaryId}/{posteId}") {}
            composable("ArborescencesSoins/{beneficiaryId}/{posteId}/{categorieID}") {}
            composable("ArborescencesSoinsSimuler/{beneficiaryId}/{posteId}/{categorieID}/{sousCategorieID}") {}
            composable("error/{errorCode}/{posteId}/{categorieID}/{sousCategorieID}/{groupeActeId}") {}
        }
    }

    /**
     * Walks the tree from beneficiary to simulation, then takes the error route and the way back.
     */
    @Test
    fun walksTheCareTreeFromTheBeneficiaryToTheSimulationAndBackToItsRoot() {
        val controller = navController()
        val actions = ZalrerenNavigationActions(controller)

        actions.arborescenceAction("R1")
        // Each handler is built with the ids chosen so far and called with the next one, stacking
        // one destination per level.
        PosteSelectHandler(actions, "R1")("P001")
        CategorieSelectHandler2(actions, "R1", "P001")("C001")
        SimulationSelectHandler(actions, "R1")("P001", "C001", "S001")

        val args = controller.currentBackStackEntry!!.arguments!!
        assertEquals("ArborescencesSoinsSimuler/{beneficiaryId}/{posteId}/{categorieID}/{sousCategorieID}", controller.currentDestination!!.route)
        assertEquals(listOf("R1", "P001", "C001", "S001"), listOf("beneficiaryId", "posteId", "categorieID", "sousCategorieID").map { args.getString(it) })

        // An error with a code replaces the tree above its root; the retry goes back to the root.
        ZalrerenStateForwarder(ZalrerenActionForwarder(actions))("S002")
        assertEquals("S002", controller.currentBackStackEntry!!.arguments!!.getString("errorCode"))
        assertEquals("P1", controller.currentBackStackEntry!!.arguments!!.getString("posteId"))
        // After going back, the root tree route is on top with its beneficiary R1 intact.
        NavigateBackAction(actions)()
        assertEquals("ArborescencesSoins/{beneficiaryId}", controller.currentDestination!!.route)
        assertEquals("R1", controller.currentBackStackEntry!!.arguments!!.getString("beneficiaryId"))
    }

    /**
     * Maps each selection step's state to its UI state.
     */
    @Test
    fun mapsErrorsAndEmptyListsOfEachSelectionStepToErrorOrLoading() {
        val coded = CodedServiceError.CodedServiceErrorS001()
        val marc = Beneficiaire("1", "Marc", true)

        // An error takes precedence over a non-empty beneficiary list.
        assertEquals(BeneficiairesState.Error("S001"), ZalrerenViewModelState(error = coded, beneficiaires = listOf(marc)).toUiState())
        // An empty list with no error still maps to the single LoadingState object, even when
        // isLoading is false.
        assertSame(BeneficiairesState.LoadingState, ZalrerenViewModelState(isLoading = false).toUiState())
        assertEquals(BeneficiairesState.Ready(listOf(marc)), ZalrerenViewModelState(beneficiaires = listOf(marc)).toUiState())
        // An error that is not a CodedServiceError is not mapped: toUiState throws.
        assertThrows(IllegalStateException::class.java) { ZalrerenViewModelState(error = IllegalStateException()).toUiState() }

        // The error state's message is the service error's code.
        assertEquals("S001", (SousCategorieViewModelState(error = coded).toContent() as SousCategorieUiState.ErrorState).message)
        assertSame(SousCategorieUiState.EmptyState, SousCategorieViewModelState(isLoading = true).toContent())
        val item = SousCategorieUiItem("C001", "P001", "S001", "Couronne", null)
        // The help label is only set when showHelp is true, as the next assertion confirms.
        val ready = SousCategorieViewModelState(categories = listOf(item), showHelp = true).toContent() as SousCategorieUiState.ReadySousCategories
        assertEquals("Comment choisir ?", ready.helpLabel)
        assertNull((SousCategorieViewModelState(categories = listOf(item)).toContent() as SousCategorieUiState.ReadySousCategories).helpLabel)
    }

    /**
     * Category state resolves an error first, then a one-shot navigation, then the grid.
     */
    @Test
    fun categoryStateGivesErrorFirstThenAOneShotNavigationThenTheGrid() {
        val categorie = CategorieUiItem("C001", "P001", "Soins", null, false)
        val action = CategorieSoinsAction.SousCategorieAction("P001", "C001", "S001")

        // The error wins even while a navigation action is pending.
        assertEquals(CategorieSoinsUiState.ErrorState("S003"),
            CategorieSoinsViewModelState(error = CodedServiceError.CodedServiceErrorS003(), action = action).resolveAction())
        val loaded = CategorieSoinsViewModelState(categories = listOf(categorie), action = action, tooltipText = "Aide").resolveAction() as CategorieSoinsUiState.Loaded
        // The navigation event wraps the very action instance stored in the state.
        assertSame(action, loaded.navigationEvent!!.value)
        assertEquals("Aide", loaded.dialogMessage)
        assertNull((CategorieSoinsViewModelState(categories = listOf(categorie)).resolveAction() as CategorieSoinsUiState.Loaded).navigationEvent)
        // Loading with no categories gives Idle rather than an empty grid.
        assertTrue(CategorieSoinsViewModelState(isLoading = true).resolveAction() is CategorieSoinsUiState.Idle)
    }
}
