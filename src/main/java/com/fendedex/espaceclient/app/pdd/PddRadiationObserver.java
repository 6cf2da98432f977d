/*
 * Lifecycle observer that, on ON_CREATE only, logs a screen view, starts clearing the cached
 * beneficiary data in the view model's scope, and asks the view model to load.
 */
package com.fendedex.espaceclient.app.pdd;

import app.analytics.wrapper.AnalyticsWrapper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.pdd.beneficiaire.ClearCachedBeneficiaireAction;

import com.fendedex.espaceclient.app.pdd.beneficiaire.BeneficiaireViewModel;

import ui.state.HelpState;

final class PddRadiationObserver implements LifecycleEventObserver {
   public final HelpState helpState;
   public final BeneficiaireViewModel viewModel;

   public PddRadiationObserver(HelpState helpState, BeneficiaireViewModel viewModel) {
      this.helpState = helpState;
      this.viewModel = viewModel;
   }

   @Override
   public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
      if (event == Lifecycle.Event.ON_CREATE) {
         AnalyticsWrapper analyticsWrapper = this.helpState.getAnalytics();
         // With no analytics wrapper the log is skipped, but clearing and loading still run.
         if (analyticsWrapper != null) {
            analyticsWrapper.logScreenView(127);
         }

         BeneficiaireViewModel viewModel = this.viewModel;
         // launch returns without waiting for the clear to finish, so load is called before the
         // clear is known to have completed.
         BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new ClearCachedBeneficiaireAction(viewModel).invoke(continuation));
         viewModel.load();
      }

   }
}
