/*
 * Renders the sous-catégorie selection screen for one poste and category. It reads three required
 * arguments from the back-stack entry, obtains a Hilt view model and attaches a lifecycle-bound
 * effect. It then feeds the collected UI state to CategoriesScreen with a selection handler, an
 * action wrapping onSelect and a help-sheet callback.
 */
package com.fendedex.espaceclient.app.zalreren

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import app.categories.CategoriesScreen
import com.fendedex.espaceclient.app.zalreren.souscategoriesoins.SousCategorieSoinsViewModel
import app.zalreren.help.HelpBottomSheetState
import ui.state.HelpState

/**
 * Sous-catégories sub-selection host for a category within ZALREREN.
 * Binds [SousCategorieSoinsViewModel] to the navigation arguments (beneficiaryId, posteId, categorieId)
 * and receives primitive function callbacks.
 */
internal class SousCategorieSoinsComposable(
    private val tracking: HelpState,
    private val navigator: ZalrerenNavigationActions,
    private val onSelect: (String?, String?, String?, String?, String?) -> Unit,
    private val handler: HelpBottomSheetState
) {

    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
    ) {
        // All three arguments are mandatory; a missing one makes the !! throw during composition.
        val beneficiaryId = backStackEntry.arguments?.getString("beneficiaryId")!!
        val posteId = backStackEntry.arguments?.getString("posteId")!!
        val categorieId = backStackEntry.arguments?.getString("categorieID")!!

        val model = hiltViewModel<SousCategorieSoinsViewModel>()

        // Keyed on the entry's lifecycle, the effect is disposed and set up again only when that
        // lifecycle object changes, not on every recomposition.
        DisposableEffect(
            backStackEntry.lifecycle,
            SousCategorieObserverEffect(backStackEntry, tracking, posteId, categorieId, model, beneficiaryId)
        )

        val uiState by model.uiState.collectAsState()

        CategoriesScreen(
            uiState,
            remember(tracking, posteId, categorieId, navigator, beneficiaryId) {
                SousCategorieSelectionHandler(tracking, posteId, categorieId, navigator, beneficiaryId)
            },
            remember(onSelect) { SousCategorieForwardAction(onSelect) },
            {
                handler.showHelpSheet(posteId, categorieId, null)
            }
        )
    }

}
