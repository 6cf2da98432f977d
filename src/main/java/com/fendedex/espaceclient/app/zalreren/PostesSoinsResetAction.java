package com.fendedex.espaceclient.app.zalreren;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.lifecycle.LifecycleEventObserver;

import com.fendedex.espaceclient.app.zalreren.postessoins.PostesSoinsViewModel;

/**
 * Disposal hook that passes the observer to navController.C.c and then calls refresh() on the view
 * model, in that order.
 */
public final class PostesSoinsResetAction implements DisposableEffectResult {
    public final x4.i_2 navController;
    public final LifecycleEventObserver owner;
    public final PostesSoinsViewModel viewModel;

    public PostesSoinsResetAction(x4.i_2 navController, LifecycleEventObserver owner, PostesSoinsViewModel postesSoinsViewModel) {
        this.navController = navController;
        this.owner = owner;
        this.viewModel = postesSoinsViewModel;
    }

    @Override
    public final void dispose() {
        this.navController.C.c(this.owner);
        this.viewModel.refresh();
    }
}
