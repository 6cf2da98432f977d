package com.fendedex.espaceclient.app.pdd;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import b1.v0_2;

import com.fendedex.espaceclient.app.pdd.beneficiaire.BeneficiaireViewModel;

public final class BeneficiaireObserverRemover implements v0_2 {
   public final Lifecycle lifecycleOwner;
   public final LifecycleEventObserver observer;
   public final BeneficiaireViewModel beneficiaireViewModel;

   public BeneficiaireObserverRemover(Lifecycle lifecycleOwner, LifecycleEventObserver observer, BeneficiaireViewModel beneficiaireViewModel) {
      this.lifecycleOwner = lifecycleOwner;
      this.observer = observer;
      this.beneficiaireViewModel = beneficiaireViewModel;
   }

   @Override
   public final void d() {
      // The observer is passed to the lifecycle before the view model is reset.
      this.lifecycleOwner.c(this.observer);
      this.beneficiaireViewModel.reset();
   }
}
