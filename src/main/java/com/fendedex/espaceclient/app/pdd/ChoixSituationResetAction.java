/*
 * On dispose, puts a freshly built ChoixSituationViewModelState into the choice view model's
 * situation state flow.
 */
package com.fendedex.espaceclient.app.pdd;

import androidx.compose.runtime.DisposableEffectResult;

import app.radiation.ChoixSituationViewModelState;

import com.fendedex.espaceclient.app.pdd.situation.choix.ChoixSituationViewModel;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class ChoixSituationResetAction implements DisposableEffectResult {
   public final ChoixSituationViewModel choixSituationViewModel;

   public ChoixSituationResetAction(ChoixSituationViewModel choixSituationViewModel) {
      this.choixSituationViewModel = choixSituationViewModel;
   }

   @Override
   public final void dispose() {
      MutableStateFlow situationState = this.choixSituationViewModel.getSituationState();

      // The read and compareAndSet loop retries if another writer changed the value in between;
      // the value read is never used, so the result is always a replacement with a new no-argument
      // state.
      Object current;
      do {
         current = situationState.getValue();
      } while (!situationState.compareAndSet(current, new ChoixSituationViewModelState()));

   }
}
