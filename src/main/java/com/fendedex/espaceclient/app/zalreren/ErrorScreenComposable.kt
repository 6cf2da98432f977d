/*
 * Hosts the error destination. It reads the error code and the optional care-path ids from the
 * back-stack entry and starts a one-off effect with that code. It then renders ErrorContent from
 * the view model's collected state, with a help-sheet submit action and a back action.
 */
package com.fendedex.espaceclient.app.zalreren

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import com.fendedex.espaceclient.app.zalreren.error.ErrorViewModel
import app.error.ErrorContent
import app.zalreren.help.HelpBottomSheetState

internal class ErrorScreenComposable(
    private val handler: HelpBottomSheetState,
    private val navigator: ZalrerenNavigationActions,
) {

    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
    ) {
        // errorCode is required, and the !! throws during composition if it is absent; the four
        // ids below may be null and are passed on unchanged.
        val errorCodeArg = backStackEntry.arguments?.getString("errorCode")!!

        val posteId = backStackEntry.arguments?.getString("posteId")
        val categorieId = backStackEntry.arguments?.getString("categorieID")
        val sousCategorieId = backStackEntry.arguments?.getString("sousCategorieID")
        val groupeActeId = backStackEntry.arguments?.getString("groupeActeId")

        val model = hiltViewModel<ErrorViewModel>()
        // Keyed on Unit, the effect starts once when this screen enters composition and is not
        // restarted on recomposition, even if errorCodeArg changes.
        LaunchedEffect(Unit, ZalrerenErrorCodeEffect(model, errorCodeArg))

        val uiState by model.uiState.collectAsState()

        ErrorContent(
            uiState,
            remember(handler, posteId, categorieId, sousCategorieId, groupeActeId) {
                SousCategorieSubmitAction(handler, posteId, categorieId, sousCategorieId, groupeActeId)
            },
            remember(navigator) { NavigateBackAction(navigator) }
        )
    }
}
