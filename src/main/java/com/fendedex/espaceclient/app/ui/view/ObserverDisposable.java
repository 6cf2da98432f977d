/*
 * Cleans up a disposable effect tied to a lifecycle and the beneficiary view model. dispose first
 * detaches the observer, so it gets no further lifecycle events, and then calls reset on the view
 * model.
 */
package com.fendedex.espaceclient.app.ui.view;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import androidx.compose.runtime.DisposableEffectResult;

import com.fendedex.espaceclient.app.pdd.beneficiaire.BeneficiaireViewModel;

public final class ObserverDisposable implements DisposableEffectResult {
    public final Lifecycle lifecycle;
    public final LifecycleEventObserver observer;
    public final BeneficiaireViewModel viewModel;

    public ObserverDisposable(Lifecycle lifecycle, LifecycleEventObserver observer, BeneficiaireViewModel beneficiaireViewModel) {
        this.lifecycle = lifecycle;
        this.observer = observer;
        this.viewModel = beneficiaireViewModel;
    }

    @Override
    public final void dispose() {
        this.lifecycle.removeObserver(this.observer);
        this.viewModel.reset();
    }
}
