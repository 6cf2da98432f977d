/*
 * When the Compose effect leaves, detaches the observer from the back stack entry's lifecycle and
 * then asks PostesSoinsViewModel to refresh, rather than replacing its state as the sibling reset
 * actions do. The observer is removed before the refresh call.
 */
package com.fendedex.espaceclient.app.zalreren;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.lifecycle.LifecycleEventObserver;

import com.fendedex.espaceclient.app.zalreren.postessoins.PostesSoinsViewModel;

public final class PostesSoinsResetAction implements DisposableEffectResult {
    public final androidx.navigation.NavBackStackEntry navController;
    public final LifecycleEventObserver owner;
    public final PostesSoinsViewModel viewModel;

    public PostesSoinsResetAction(androidx.navigation.NavBackStackEntry navController, LifecycleEventObserver owner, PostesSoinsViewModel postesSoinsViewModel) {
        this.navController = navController;
        this.owner = owner;
        this.viewModel = postesSoinsViewModel;
    }

    @Override
    public final void dispose() {
        this.navController.getLifecycle().removeObserver(this.owner);
        this.viewModel.refresh();
    }
}
