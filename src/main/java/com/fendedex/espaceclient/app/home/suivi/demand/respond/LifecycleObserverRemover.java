package com.fendedex.espaceclient.app.home.suivi.demand.respond;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import androidx.compose.runtime.DisposableEffectResult;

/**
 * Keeps the exact lifecycle and observer given at construction, so dispose acts on that same observer
 * instance.
 */
public final class LifecycleObserverRemover implements DisposableEffectResult {
   public final Lifecycle lifecycleOwner;
   public final LifecycleEventObserver observer;

   public LifecycleObserverRemover(Lifecycle lifecycleOwner, LifecycleEventObserver observer) {
      this.lifecycleOwner = lifecycleOwner;
      this.observer = observer;
   }

   @Override
   public final void dispose() {
      this.lifecycleOwner.removeObserver(this.observer);
   }
}
