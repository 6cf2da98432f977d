/*
 * When the Compose effect leaves, detaches the observer from the back stack entry's lifecycle and
 * then resets the beneficiary view model. The field named navController holds a NavBackStackEntry,
 * and its lifecycle is the one used.
 */
package com.fendedex.espaceclient.app.zalreren;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.lifecycle.LifecycleEventObserver;

import com.fendedex.espaceclient.app.zalreren.beneficiary.BeneficiairesViewModel;

public final class BeneficiairesResetAction implements DisposableEffectResult {
    public final androidx.navigation.NavBackStackEntry navController;
    public final LifecycleEventObserver owner;
    public final BeneficiairesViewModel viewModel;

    public BeneficiairesResetAction(androidx.navigation.NavBackStackEntry navController, LifecycleEventObserver owner, BeneficiairesViewModel beneficiairesViewModel) {
        this.navController = navController;
        this.owner = owner;
        this.viewModel = beneficiairesViewModel;
    }

    @Override
    public final void dispose() {
        // Detaching first means the observer gets no event from this entry once the reset starts.
        this.navController.getLifecycle().removeObserver(this.owner);
        this.viewModel.reset();
    }
}
