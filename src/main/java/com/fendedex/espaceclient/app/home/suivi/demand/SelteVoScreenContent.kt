package com.fendedex.espaceclient.app.home.suivi.demand

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import ui.navigation2.AnimatedNavHost as MHAnimatedNavHost

@Composable
fun SelteVoScreenContent(
    fragment: SelteVoFragment,
    args: SelteVoFragmentArgs,
    composeView: ComposeView,
) {
    val navController = rememberNavController()
    // remember keeps one SelteVoNavActions across recompositions, so every destination gets
    // the same lambdas bound to this navController.
    val actions = remember { SelteVoNavActions(navController) }
    MHAnimatedNavHost(
        navController = navController,
        startDestination = "details",
    ) {
        // Only "details" is shown at first; "respond" and "confirmation" are reached through the
        // routes SelteVoNavActions navigates to.
        composable("details") { backStackEntry ->
            DetailScreenContent(
                fragment = fragment,
                params = args,
                callbacks = actions,
                composeView = composeView,
                backStackEntry = backStackEntry,
            )
        }
        composable("respond") {
            RespondScreenContent(
                fragment = fragment,
                params = args,
                callbacks = actions,
                navController = navController,
            )
        }
        composable("confirmation") {
            ConfirmationContent(
                fragment = fragment,
                params = args,
                composeView = composeView,
            )
        }
    }
}
