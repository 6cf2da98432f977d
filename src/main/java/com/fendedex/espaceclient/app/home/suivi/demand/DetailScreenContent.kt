/*
 * Draws the demand summary destination: it collects the detail view model's UI state, installs a
 * resume observer tied to this back stack entry, and passes the current state to SelteVoScreen
 * with retry and dismiss actions.
 */
package com.fendedex.espaceclient.app.home.suivi.demand

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.NavBackStackEntry
import app.seltevo.SelteVoScreen

@Composable
internal fun DetailScreenContent(
    fragment: SelteVoFragment,
    params: SelteVoArgs,
    callbacks: SelteVoNavActions,
    composeView: ComposeView,
    backStackEntry: NavBackStackEntry
) {
    val state = fragment.detailViewModel.uiState.collectAsState()

    // Keyed on Unit, so the observer is added once on entering composition and removed on leaving,
    // and is not re-created at each recomposition.
    DisposableEffect(Unit, ResumeObserverEffect(backStackEntry, fragment, params, state))

    SelteVoScreen(
        state = state.value,
        onRetry = OnRespondDelayClick(fragment, params, callbacks),
        onDismiss = PopBackStackViewAction(composeView)
    )
}
