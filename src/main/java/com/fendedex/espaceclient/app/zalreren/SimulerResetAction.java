/*
 * When the Compose effect leaves, detaches the observer from the back stack entry's lifecycle. If
 * the view model's saved state has nothing under "RESULT_KEY", it then resets the simulation state
 * to a new SimulationViewModelState(true).
 */
package com.fendedex.espaceclient.app.zalreren;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.lifecycle.LifecycleEventObserver;

import com.fendedex.espaceclient.app.zalreren.simulation.SimulerViewModel;

import kotlinx.coroutines.flow.MutableStateFlow;

import app.zalreren.ui.SimulationViewModelState;

public final class SimulerResetAction implements DisposableEffectResult {
    public final androidx.navigation.NavBackStackEntry navController;
    public final LifecycleEventObserver observer;
    public final SimulerViewModel viewModel;

    public SimulerResetAction(androidx.navigation.NavBackStackEntry navController, LifecycleEventObserver observer, SimulerViewModel simulerViewModel) {
        this.navController = navController;
        this.observer = observer;
        this.viewModel = simulerViewModel;
    }

    @Override
    public final void dispose() {
        this.navController.getLifecycle().removeObserver(this.observer);
        // Only reset the simulation when no result has been stored yet.
        if (this.viewModel.getSavedStateHandle().get("RESULT_KEY") == null) {
            MutableStateFlow<SimulationViewModelState> stateFlow;
            // Unlike the sibling actions, this loop calls getState again on every attempt. A write
            // that lands between the read and the swap makes compareAndSet fail, and the loop
            // retries.
            do {
                stateFlow = this.viewModel.getState();
            } while (!stateFlow.compareAndSet(stateFlow.getValue(), new SimulationViewModelState(true)));
        }
    }
}
