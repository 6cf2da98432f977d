/*
 * When the Compose effect leaves, detaches the observer from the back stack entry's lifecycle and
 * replaces CategorieSoinsViewModel's state with a new CategorieSoinsViewModelState(true, null,
 * empty list, null, null).
 */
package com.fendedex.espaceclient.app.zalreren;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.lifecycle.LifecycleEventObserver;

import app.zalreren.categories.CategorieSoinsViewModelState;

import com.fendedex.espaceclient.app.zalreren.categoriesoins.CategorieSoinsViewModel;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class CategorieSoinsResetAction implements DisposableEffectResult {
    public final androidx.navigation.NavBackStackEntry navController;
    public final LifecycleEventObserver observer;
    public final CategorieSoinsViewModel viewModel;

    public CategorieSoinsResetAction(androidx.navigation.NavBackStackEntry navController, LifecycleEventObserver observer, CategorieSoinsViewModel categorieSoinsViewModel) {
        this.navController = navController;
        this.observer = observer;
        this.viewModel = categorieSoinsViewModel;
    }

    @Override
    public final void dispose() {
        this.navController.getLifecycle().removeObserver(this.observer);
        // The flow is fetched once. Each attempt compares against its latest value and builds a
        // new default state, so a write between the read and the swap only costs another pass.
        MutableStateFlow stateFlow = this.viewModel.getState();
        // Retry until the current state has been swapped for a fresh one.
        do {
        } while (!stateFlow.compareAndSet(stateFlow.getValue(), new CategorieSoinsViewModelState(true, null, java.util.Collections.emptyList(), null, null)));
    }
}
