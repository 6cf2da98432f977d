/*
 * Shows the care-category screen for one navigation destination. It reads beneficiaryId and
 * posteId from the back-stack entry and gets a CategorieSoinsViewModel through Hilt. A
 * DisposableEffect built from the session state, both ids and the view model is tied to the
 * entry's lifecycle. The view model's uiState is then collected and passed to
 * CategorieSoinsScreen, along with callbacks built from the navigator, the view model or
 * onSousCategorieSelected.
 */
package com.fendedex.espaceclient.app.zalreren

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavBackStackEntry
import app.zalreren.categories.CategorieSoinsScreen
import app.zalreren.categories.CategorieSoinsUiState
import com.fendedex.espaceclient.app.zalreren.categoriesoins.CategorieSoinsViewModel
import ui.state.HelpState

class CategorieSoinsRoute(
    private val navigator: ZalrerenNavigationActions,
    private val sessionState: HelpState,
    private val onSousCategorieSelected: (String?, String?, String?, String?, String?) -> Unit,
) {
    @Composable
    operator fun invoke(
        `$this$composable`: androidx.compose.animation.AnimatedContentScope,
        stackEntry: NavBackStackEntry,
    ) {
        // Both arguments are required: if the entry has no arguments or either key is missing, !!
        // throws NullPointerException during composition.
        val beneficiaryId: String = stackEntry.arguments?.getString("beneficiaryId")!!
        val posteId: String = stackEntry.arguments?.getString("posteId")!!

        val viewModel: CategorieSoinsViewModel =
            hiltViewModel()
        // Keyed on the entry's lifecycle, so the effect is disposed and rerun only when that
        // lifecycle object changes, not on every recomposition.
        DisposableEffect(stackEntry.lifecycle) {
            LifecycleObserverEffect(stackEntry, sessionState, beneficiaryId, viewModel, posteId)
        }
        val state by viewModel.uiState.collectAsStateWithLifecycle()

        CategorieSoinsScreen(
            categorieSoinsUIState = state as CategorieSoinsUiState,
            onCategorieSelected = remember(navigator, beneficiaryId, posteId) {
                CategorieSelectHandler2(
                    navigator,
                    beneficiaryId,
                    posteId
                )
            },
            onGoToSimuler = remember(
                navigator,
                beneficiaryId,
                posteId
            ) { CategorySelectionCallback(navigator, beneficiaryId, posteId) },
            onCategoryClick = CategorieSoinsLaunchHandler(viewModel, beneficiaryId, posteId),
            onError = remember(onSousCategorieSelected) {
                ZalrerenStateForwarder(onSousCategorieSelected)
            },
            onTooltipClicked = PosteCategorieLaunchHandler(viewModel = viewModel),
            onHideDialog = CategorieSoinsRefreshAction(viewModel = viewModel),
        )
    }
}
