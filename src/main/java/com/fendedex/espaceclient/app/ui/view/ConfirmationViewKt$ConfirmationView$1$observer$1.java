/*
 * Logs a screen view and optionally refreshes the beneficiary view model when the observed
 * lifecycle reaches creation. onStateChanged ignores every event except ON_CREATE. It logs with or
 * without a text suffix, depending on whether text is empty. When resetOnConfirm is set, it also
 * clears cached beneficiary data before calling load.
 */
package com.fendedex.espaceclient.app.ui.view;

import app.analytics.wrapper.AnalyticsWrapper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import app.pdd.beneficiaire.ClearCachedBeneficiaireAction;

import com.fendedex.espaceclient.app.pdd.beneficiaire.BeneficiaireViewModel;

import ec.x0_2;

import ui.state.HelpState;

final class ConfirmationViewKt$ConfirmationView$1$observer$1 implements LifecycleEventObserver {
    public final HelpState $analytics;
    public final boolean $resetOnConfirm;
    public final String $text;
    public final BeneficiaireViewModel $viewModel;

    public ConfirmationViewKt$ConfirmationView$1$observer$1(String text, HelpState helpState, boolean resetOnConfirm, BeneficiaireViewModel beneficiaireViewModel) {
        this.$text = text;
        this.$analytics = helpState;
        this.$resetOnConfirm = resetOnConfirm;
        this.$viewModel = beneficiaireViewModel;
    }

    @Override
    public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_CREATE) {
            String text = this.$text;
            // A non-empty text becomes a suffixed screen name, for example "abc" becomes
            // "abc::reponse::confirmation"; an empty text uses the plain screen view instead.
            if (text.length() > 0) {
                this.$analytics.getClass();
                AnalyticsWrapper analyticsWrapper = this.$analytics.analyticsWrapper;
                // With no analytics wrapper set, nothing is logged, but the reset step below still
                // runs.
                if (analyticsWrapper != null) {
                    analyticsWrapper.logScreenViewWithSuffix(80, text.concat("::reponse::confirmation"));
                }
            } else {
                AnalyticsWrapper analyticsWrapper2 = this.$analytics.analyticsWrapper;
                if (analyticsWrapper2 != null) {
                    analyticsWrapper2.logScreenView(126);
                }
            }
            if (this.$resetOnConfirm) {
                BeneficiaireViewModel beneficiaireViewModel = this.$viewModel;
                beneficiaireViewModel.getClass();
                // The clearing action is handed off first, and load is called right after it in
                // the same callback.
                rm.f_2.b(x0_2.e0(beneficiaireViewModel), null, 0, new ClearCachedBeneficiaireAction(beneficiaireViewModel, null), 3);
                beneficiaireViewModel.load();
            }
        }
    }
}
