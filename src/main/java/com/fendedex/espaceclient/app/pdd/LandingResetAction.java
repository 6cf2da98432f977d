package com.fendedex.espaceclient.app.pdd;

import b1.v0_2;

import com.fendedex.espaceclient.app.pdd.landing.LandingViewModel;

import kotlinx.coroutines.flow.MutableStateFlow;

import landing.LandingViewModelState;

public final class LandingResetAction implements v0_2 {
   public final LandingViewModel landingViewModel;

   public LandingResetAction(LandingViewModel landingViewModel) {
      this.landingViewModel = landingViewModel;
   }

   @Override
   public final void d() {
      MutableStateFlow uiState = this.landingViewModel.uiState;

      Object current;
      // Retries until the compare-and-set succeeds. The state always ends as
      // LandingViewModelState(false, null).
      do {
         current = uiState.getValue();
      } while (!uiState.compareAndSet(current, new LandingViewModelState(false, null)));

   }
}
