package com.fendedex.espaceclient.app.zalreren

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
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

/**
 * Composable body of the soins category destination. Every callback is built from the navigator
 * and the two ids read from the back stack entry.
 */
class CategorieSoinsRoute(
    @Suppress("UNUSED_PARAMETER") variant: Int,
    private val navigator: ZalrerenNavigationActions,
    private val sessionState: HelpState,
    private val onSousCategorieSelected: (String?, String?, String?, String?, String?) -> Unit,
) : (j0.f0_2, NavBackStackEntry, Composer, Int) -> Unit {
    @Composable
    override operator fun invoke(
        `$this$composable`: j0.f0_2,
        stackEntry: NavBackStackEntry,
        composer: Composer,
        `$dirty`: Int,
    ) {
        // Both arguments must be on the entry. A missing one throws NullPointerException before
        // the view model is obtained.
        val beneficiaryId: String = stackEntry.arguments?.getString("beneficiaryId")!!
        val posteId: String = stackEntry.arguments?.getString("posteId")!!

        val viewModel: CategorieSoinsViewModel =
            hiltViewModel()
        // Keyed on the entry's lifecycle, so the observer effect is disposed and registered again
        // only when that lifecycle object changes.
        DisposableEffect(
            stackEntry.lifecycle,
            LifecycleObserverEffect(
                viewModel = viewModel,
                sessionState = sessionState,
                posteId = posteId,
                beneficiaryId = beneficiaryId,
                navEntry = stackEntry,
            )
        )
        // The cast below requires this state to be a CategorieSoinsUiState. Any other type throws
        // ClassCastException.
        val state by viewModel.uiState.collectAsStateWithLifecycle()

        // The retry, categories-retry and refresh handlers are rebuilt on every recomposition.
        // Only the selection callbacks are remembered.
        CategorieSoinsScreen(
            uiState = state as CategorieSoinsUiState,
            onCategorieSelected = remember(navigator, beneficiaryId, posteId) {
                // Rebuilt only when the navigator or either id changes.
                QueryCategorieSelectHandler(
                    navigator,
                    beneficiaryId,
                    posteId
                )
            },
            onAddDemandeSelected = remember(
                navigator,
                beneficiaryId,
                posteId
            ) { CategorySelectionCallback(navigator, beneficiaryId, posteId) },
            onRetryClicked = CategorieSoinsLaunchHandler(viewModel, beneficiaryId, posteId),
            onSousCategorieSelected = remember(onSousCategorieSelected) {
                SousCategorieCallbackAction(
                    onSousCategorieSelected = onSousCategorieSelected,
                )
            },
            onRetryCategories = PosteCategorieLaunchHandler(viewModel = viewModel),
            onRefresh = CategorieSoinsRefreshAction(viewModel = viewModel),
        )
    }
}
