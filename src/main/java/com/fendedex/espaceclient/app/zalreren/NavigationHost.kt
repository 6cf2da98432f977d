/*
 * Builds the NavHost on host's controller, starting at "beneficiary", with one composable per
 * route. Each path segment in braces is declared as an argument through a builder object. Route
 * bodies that are classes are created inside remember, keyed on the values they capture. Each
 * instance is reused across recompositions until one of those values changes, and is then invoked
 * with the AnimatedContentScope and the entry. The postes and simulation bodies are instead called
 * directly on every composition.
 */
package com.fendedex.espaceclient.app.zalreren

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import app.zalreren.help.HelpBottomSheetState
import ui.state.cacheState

/**
 * The simulator's six destinations, on the routes that [ZalrerenNavigationActions] navigates to.
 */
@Composable
internal fun NavigationHost(
    host: ScrollResetController,
    actions: ZalrerenNavigationActions,
    onBack: () -> Unit,
    helpSheet: HelpBottomSheetState,
    onError: (String?, String?, String?, String?, String?) -> Unit,
) {
    // Read once here and passed to every route body except the error one.
    val helpState = cacheState.current
    val context = LocalContext.current
    // The start route has no arguments, so the first screen needs no ids.
    NavHost(host.navController, startDestination = "beneficiary") {
        composable("beneficiary") { entry ->
            remember(actions, helpState, onError) { BeneficiairesContent(actions, helpState, onError) }(this, entry)
        }
        composable(
            "ArborescencesSoins/{beneficiaryId}",
            listOf(navArgument("beneficiaryId", BeneficiaryIdArgument))
        ) { entry ->
            PostesSoinsRoute(actions, onError, helpState, entry)
        }
        // Adds posteId to the postes route's path. Both ids are read non-null by
        // CategorieSoinsRoute, which throws if either is absent.
        composable(
            "ArborescencesSoins/{beneficiaryId}/{posteId}",
            listOf(navArgument("beneficiaryId", BeneficiaryIdArgument), navArgument("posteId", PosteIdArgument))
        ) { entry ->
            remember(actions, helpState, onError) { CategorieSoinsRoute(actions, helpState, onError) }(this, entry)
        }
        composable(
            "ArborescencesSoins/{beneficiaryId}/{posteId}/{categorieID}",
            listOf(
                navArgument("beneficiaryId", BeneficiaryIdArgument),
                navArgument("posteId", PosteIdArgument),
                navArgument("categorieID", CategorieIdArgument)
            )
        ) { entry ->
            remember(helpState, actions, onError, helpSheet) {
                // Keyed on all four captured values, so a new help sheet state or new callbacks
                // rebuild the body.
                SousCategorieSoinsComposable(helpState, actions, onError, helpSheet)
            }(this, entry)
        }
        composable(
            "ArborescencesSoinsSimuler/{beneficiaryId}/{posteId}/{categorieID}/{sousCategorieID}",
            listOf(
                navArgument("beneficiaryId", BeneficiaryIdArgument),
                navArgument("posteId", PosteIdArgument),
                navArgument("categorieID", CategorieIdArgument),
                navArgument("sousCategorieID", SousCategorieIdArgument)
            )
        ) { entry ->
            SimulerScreenContent(entry, helpSheet, host, onError, onBack, helpState, context)
        }
        // errorCode and groupeActeId use StringNavArgumentBuilder. The three ids reuse the
        // builders of the simulation route, and only helpSheet and actions key the remembered
        // error body.
        composable(
            "error/{errorCode}/{posteId}/{categorieID}/{sousCategorieID}/{groupeActeId}",
            listOf(
                navArgument("errorCode", StringNavArgumentBuilder),
                navArgument("posteId", PosteIdArgument),
                navArgument("categorieID", CategorieIdArgument),
                navArgument("sousCategorieID", SousCategorieIdArgument),
                navArgument("groupeActeId", StringNavArgumentBuilder)
            )
        ) { entry ->
            remember(helpSheet, actions) { ErrorScreenComposable(helpSheet, actions) }(this, entry)
        }
    }
}
