package com.fendedex.espaceclient.app.pdd;

import app.analytics.wrapper.AnalyticsWrapper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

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
      // Only ON_CREATE triggers the log, the cache clear and the load. Other events do nothing.
      if (event == Lifecycle.Event.ON_CREATE) {
         AnalyticsWrapper analyticsWrapper = this.helpState.analyticsWrapper;
         // Screen-view logging is skipped when no analytics wrapper is set.
         if (analyticsWrapper != null) {
            analyticsWrapper.logScreenView(127);
         }

         BeneficiaireViewModel viewModel = this.viewModel;
         // The clear is launched in the view model's own scope before load is called.
         rm.f_2.b(ec.x0_2.e0(viewModel), null, 0, new ClearCachedBeneficiaireAction(viewModel, null), 3);
         viewModel.load();
      }

   }
}
