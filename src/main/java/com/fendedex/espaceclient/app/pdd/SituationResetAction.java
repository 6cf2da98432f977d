/*
 * On dispose, swaps the situation view model's UI state for a newly built SituationViewModelState.
 */
package com.fendedex.espaceclient.app.pdd;

import androidx.compose.runtime.DisposableEffectResult;

import com.fendedex.espaceclient.app.pdd.situation.SituationViewModel;

import kotlinx.coroutines.flow.MutableStateFlow;

import app.situation.SituationViewModelState;

public final class SituationResetAction implements DisposableEffectResult {
   public final SituationViewModel situationViewModel;

   public SituationResetAction(SituationViewModel situationViewModel) {
      this.situationViewModel = situationViewModel;
   }

   @Override
   public final void dispose() {
      MutableStateFlow uiState = this.situationViewModel.getUiState();

      // Loops until compareAndSet succeeds against the value just read, so a concurrent update
      // cannot cause the reset to be skipped.
      Object current;
      do {
         current = uiState.getValue();
      } while (!uiState.compareAndSet(current, new SituationViewModelState()));

   }
}
