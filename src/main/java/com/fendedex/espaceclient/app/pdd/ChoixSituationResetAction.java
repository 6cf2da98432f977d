package com.fendedex.espaceclient.app.pdd;

import b1.v0_2;

import app.radiation.ChoixSituationState;

import com.fendedex.espaceclient.app.pdd.situation.choix.ChoixSituationViewModel;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class ChoixSituationResetAction implements v0_2 {
   public final ChoixSituationViewModel choixSituationViewModel;

   public ChoixSituationResetAction(ChoixSituationViewModel choixSituationViewModel) {
      this.choixSituationViewModel = choixSituationViewModel;
   }

   @Override
   public final void d() {
      MutableStateFlow situationState = this.choixSituationViewModel.situationState;

      Object current;
      // Retries until the compare-and-set succeeds, so a concurrent update cannot survive the
      // reset.
      do {
         current = situationState.getValue();
      } while (!situationState.compareAndSet(current, new ChoixSituationState()));

   }
}
