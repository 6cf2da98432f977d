/*
 * On dispose, calls reset on the held BeneficiaireViewModel and nothing else; unlike
 * BeneficiaireObserverRemover it removes no lifecycle observer.
 */
package com.fendedex.espaceclient.app.pdd;

import androidx.compose.runtime.DisposableEffectResult;

import com.fendedex.espaceclient.app.pdd.beneficiaire.BeneficiaireViewModel;

public final class BeneficiaireResetAction implements DisposableEffectResult {
   public final BeneficiaireViewModel beneficiaireViewModel;

   public BeneficiaireResetAction(BeneficiaireViewModel beneficiaireViewModel) {
      this.beneficiaireViewModel = beneficiaireViewModel;
   }

   @Override
   public final void dispose() {
      this.beneficiaireViewModel.reset();
   }
}
