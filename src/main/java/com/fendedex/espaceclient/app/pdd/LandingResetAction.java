/*
 * On dispose, replaces the landing view model's UI state with new LandingViewModelState(false,
 * null).
 */
package com.fendedex.espaceclient.app.pdd;

import androidx.compose.runtime.DisposableEffectResult;

import com.fendedex.espaceclient.app.pdd.landing.LandingViewModel;

import kotlinx.coroutines.flow.MutableStateFlow;

import landing.LandingViewModelState;

public final class LandingResetAction implements DisposableEffectResult {
   public final LandingViewModel landingViewModel;

   public LandingResetAction(LandingViewModel landingViewModel) {
      this.landingViewModel = landingViewModel;
   }

   @Override
   public final void dispose() {
      MutableStateFlow uiState = this.landingViewModel.getUiState();

      // Retries compareAndSet until no other write slips in between the read and the set; the read
      // value only serves as the expected value.
      Object current;
      do {
         current = uiState.getValue();
      } while (!uiState.compareAndSet(current, new LandingViewModelState(false, null)));

   }
}
