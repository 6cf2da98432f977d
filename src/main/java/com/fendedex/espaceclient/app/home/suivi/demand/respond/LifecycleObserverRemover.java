package com.fendedex.espaceclient.app.home.suivi.demand.respond;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import b1.v0_2;

/**
 * Keeps the exact lifecycle and observer given at construction, so d acts on that same observer
 * instance.
 */
public final class LifecycleObserverRemover implements v0_2 {
   public final Lifecycle lifecycleOwner;
   public final LifecycleEventObserver observer;

   public LifecycleObserverRemover(Lifecycle lifecycleOwner, LifecycleEventObserver observer) {
      this.lifecycleOwner = lifecycleOwner;
      this.observer = observer;
   }

   @Override
   public final void d() {
      this.lifecycleOwner.c(this.observer);
   }
}
