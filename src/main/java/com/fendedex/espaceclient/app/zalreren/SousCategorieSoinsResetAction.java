/*
 * When the Compose effect leaves, detaches the observer from the back stack entry's lifecycle and
 * replaces SousCategorieSoinsViewModel's state with a new SousCategorieViewModelState built from
 * true, null, an empty list, the zalreren_sous_categories_title_generic string resource and false.
 */
package com.fendedex.espaceclient.app.zalreren;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.lifecycle.LifecycleEventObserver;

import com.fendedex.espaceclient.app.zalreren.souscategoriesoins.SousCategorieSoinsViewModel;

import kotlinx.coroutines.flow.MutableStateFlow;

import app.categories.SousCategorieViewModelState;

public final class SousCategorieSoinsResetAction implements DisposableEffectResult {
    public final androidx.navigation.NavBackStackEntry navController;
    public final LifecycleEventObserver observer;
    public final SousCategorieSoinsViewModel viewModel;

    public SousCategorieSoinsResetAction(androidx.navigation.NavBackStackEntry navController, LifecycleEventObserver observer, SousCategorieSoinsViewModel sousCategorieSoinsViewModel) {
        this.navController = navController;
        this.observer = observer;
        this.viewModel = sousCategorieSoinsViewModel;
    }

    @Override
    public final void dispose() {
        this.navController.getLifecycle().removeObserver(this.observer);
        // The flow is read once. Each attempt builds a fresh default state and swaps it in only if
        // the value is unchanged since it was read, retrying otherwise.
        MutableStateFlow stateFlow = this.viewModel.getState();
        // Retry until the current state has been swapped for a fresh one.
        do {
        } while (!stateFlow.compareAndSet(stateFlow.getValue(), new SousCategorieViewModelState(true, null, java.util.Collections.emptyList(), com.fendedex.espaceclient.R.string.zalreren_sous_categories_title_generic, false)));
    }
}
