/*
 * Runs the landing screen. It gets the view model from Hilt and collects its state. A disposable
 * effect ties an observer and a reset action to the back stack entry. Each new state goes to
 * PddStateCollector together with the host and the continue callback. The screen's click is a
 * LandingStartAction built from the tracking holder and the view model.
 */
package com.fendedex.espaceclient.app.pdd

import ui.state.HelpState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import com.fendedex.espaceclient.app.pdd.landing.LandingViewModel
import landing.LandingScreen

@Composable
fun LandingNavComposable(
    pddHost: ArianeStepsHolder,
    onContinue: () -> Unit,
    trackingHolder: HelpState,
    navBackStackEntry: NavBackStackEntry
) {
    val viewModel = hiltViewModel<LandingViewModel>()

    val lifeCycleOwner = LocalLifecycleOwner.current
    val landingState = viewModel.state.collectAsState()
    DisposableEffect(key1 = lifeCycleOwner) {
        LandingDisposableEffect(navBackStackEntry, trackingHolder, viewModel)(this)
    }

    val state = landingState.value
    // Relaunches each time the state value changes, cancelling the previous run.
    LaunchedEffect(key1 = state) {
        PddStateCollector(pddHost, onContinue, landingState)()
    }

    LandingScreen(
        state = landingState.value,
        onClick = LandingStartAction(trackingHolder, viewModel)
    )
}
