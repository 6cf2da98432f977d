/*
 * Compose effect result that detaches the given observer from the given lifecycle when the effect
 * leaves composition, so the observer gets no more events after the composable is gone.
 */
package com.fendedex.espaceclient.app.psv.appointment.address;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

public final class RemoveObserverAction implements DisposableEffectResult {
    public final Lifecycle lifecycle;
    public final LifecycleEventObserver observer;

    public RemoveObserverAction(Lifecycle lifecycle, LifecycleEventObserver observer) {
        this.lifecycle = lifecycle;
        this.observer = observer;
    }

    @Override
    public final void dispose() {
        this.lifecycle.removeObserver(this.observer);
    }
}
