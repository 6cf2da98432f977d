/*
 * Compose dispose result that detaches the observer given at construction from its lifecycle and
 * then resets the beneficiary view model.
 */
package com.fendedex.espaceclient.app.pdd;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import androidx.compose.runtime.DisposableEffectResult;

import com.fendedex.espaceclient.app.pdd.beneficiaire.BeneficiaireViewModel;

public final class BeneficiaireObserverRemover implements DisposableEffectResult {
   public final Lifecycle lifecycleOwner;
   public final LifecycleEventObserver observer;
   public final BeneficiaireViewModel beneficiaireViewModel;

   public BeneficiaireObserverRemover(Lifecycle lifecycleOwner, LifecycleEventObserver observer, BeneficiaireViewModel beneficiaireViewModel) {
      this.lifecycleOwner = lifecycleOwner;
      this.observer = observer;
      this.beneficiaireViewModel = beneficiaireViewModel;
   }

   @Override
   public final void dispose() {
      // Removal runs before reset, so the observer gets no further lifecycle events once the reset
      // happens.
      this.lifecycleOwner.removeObserver(this.observer);
      this.beneficiaireViewModel.reset();
   }
}
