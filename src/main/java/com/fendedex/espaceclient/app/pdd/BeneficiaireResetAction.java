package com.fendedex.espaceclient.app.pdd;

import b1.v0_2;

import com.fendedex.espaceclient.app.pdd.beneficiaire.BeneficiaireViewModel;

/**
 * d resets the view model and does nothing to any lifecycle observer.
 */
public final class BeneficiaireResetAction implements v0_2 {
   public final BeneficiaireViewModel beneficiaireViewModel;

   public BeneficiaireResetAction(BeneficiaireViewModel beneficiaireViewModel) {
      this.beneficiaireViewModel = beneficiaireViewModel;
   }

   @Override
   public final void d() {
      this.beneficiaireViewModel.reset();
   }
}
