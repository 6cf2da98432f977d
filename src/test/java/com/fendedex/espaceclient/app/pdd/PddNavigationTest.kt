/*
 * Builds a real NavHostController under Robolectric, whose graph declares the journey's routes
 * with empty Compose content, and wraps it in an ArianeStepsHolder with PddNavigationActions. Each
 * test moves through the journey with the handler objects, which are all built on that one holder
 * and invoked as functions. After each move the test reads the current route, the back-stack
 * arguments or the breadcrumb step index back from the same holder. Each test calls host() for a
 * fresh controller, so back stacks and saved state never carry over from one test to the next.
 */
package com.fendedex.espaceclient.app.pdd

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModelStore
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.composable
import androidx.navigation.createGraph
import androidx.test.core.app.ApplicationProvider
import com.fendedex.espaceclient.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PddNavigationTest {
    /**
     * Destination content that draws nothing, so only routing, arguments and saved state are
     * exercised.
     */
    private val blank: @Composable (androidx.compose.animation.AnimatedContentScope, androidx.navigation.NavBackStackEntry) -> Unit = { _, _ -> }

    /** The journey's graph with the routes PDDNavigation declares. */
    private fun host(): ArianeStepsHolder {
        val navController = NavHostController(ApplicationProvider.getApplicationContext())
        // Composable destinations need the ComposeNavigator registered before the graph is set, or
        // the graph cannot be built.
        navController.navigatorProvider.addNavigator(ComposeNavigator())
        // No activity supplies a ViewModelStore here, so the controller is given its own.
        navController.setViewModelStore(ViewModelStore())
        // The patterns, trailing slashes included, must match the routes that PddNavigationActions
        // builds, since navigating to a route that is not in the graph throws.
        navController.graph = navController.createGraph(startDestination = "Landing") {
            listOf(
                "Landing", "Beneficiaire", "Situation1/{beneficiaryId}", "Situation2/{beneficiaryId}",
                "Justificatif/{beneficiaryId}/{situationCode}/{stepIndex}/",
                "validation/{beneficiaryId}/{situationCode}/{documents}/", "Radiation/{beneficiaryId}/",
            ).forEach { composable(it, content = blank) }
        }
        return ArianeStepsHolder(navController, PddNavigationActions(navController))
    }

    @Test
    fun landingThenBeneficiaryThenSituationMovesTheBreadcrumb() {
        val host = host()
        val step = RouteStepIndexResolver(host)
        var leftLanding = false
        // The lambda runs only when back is pressed while on Landing, which the last assertion
        // checks.
        val back = LandingNavigationAction(host) { leftLanding = true }
        assertEquals(false, BreadcrumbUpdater(host)())

        host.stateHolder.openBeneficiaire()
        assertEquals(0, step())
        // Invoking the handler with an id opens Situation1 with that id as beneficiaryId, so the
        // step index becomes 1.
        IdRcuHandler(host)("RCU1")
        assertEquals("RCU1", host.navigator.currentBackStackEntry!!.arguments!!.getString("beneficiaryId"))
        assertEquals(1, step())
        // Choosing a situation opens Justificatif at stepIndex "0", which is breadcrumb step 2.
        SituationSelectedHandler(host, "RCU1")("ETU")
        assertEquals(2, step())
        assertEquals("0", host.navigator.currentBackStackEntry!!.arguments!!.getString("stepIndex"))

        // Three presses pop Justificatif, then Situation1, then Beneficiaire, which leaves Landing
        // on top.
        back(); back(); back()
        assertEquals("Landing", host.navigator.currentDestination!!.route)
        // On Landing, a further press calls the exit lambda instead of popping.
        back()
        assertTrue(leftLanding)
    }

    @Test
    fun theSituationTreeHasTwoLevelsUnderOneBreadcrumbStep() {
        val host = host()
        val breadcrumb = BreadcrumbUpdater(host)
        host.stateHolder.openSituation1("RCU1")
        // Opening Situation1 changes the breadcrumb, so the updater returns true; steps[1] then
        // holds a Pair whose first value is the label's string resource.
        assertTrue(breadcrumb())
        assertEquals(R.string.ariane_situation1, (host.steps[1] as Pair<*, *>).first)
        // Situation2 keeps breadcrumb index 1 and only replaces that step's label.
        host.stateHolder.openSituation2("RCU1")
        breadcrumb()
        assertEquals(R.string.ariane_situation2, (host.steps[1] as Pair<*, *>).first)
        assertEquals(1, RouteStepIndexResolver(host)())
        // popSituation1 stops on Situation1 rather than going back past it.
        host.stateHolder.popSituation1()
        assertEquals("Situation1/{beneficiaryId}", host.navigator.currentDestination!!.route)
    }

    @Test
    fun scannedDocumentsAreKeptOnTheStepAndOpenTheValidation() {
        val host = host()
        host.stateHolder.openJustificatif("RCU1", "ETU", "0")
        val documents = mapOf("Certificat" to app.pdd.documents.DocumentPair(null, null))
        // The saver is called with the next index (1) and the map: it moves to stepIndex "1" and
        // leaves the map under "documents" in the previous entry's savedStateHandle.
        SituationDocumentsSaver(host, "RCU1", "ETU")(1, documents)
        assertEquals("1", host.navigator.currentBackStackEntry!!.arguments!!.getString("stepIndex"))
        assertEquals(documents, host.navigator.previousBackStackEntry!!.savedStateHandle.get<Any>("documents"))
        // A change in the documents opens the validation route, which is breadcrumb step 3.
        DocumentsChangeHandler(host, "RCU1", "ETU")(documents)
        assertEquals(3, RouteStepIndexResolver(host)())
        host.showConfirmation()
        assertEquals(PddScreen.Confirmation, host.currentScreen.value)
    }
}
