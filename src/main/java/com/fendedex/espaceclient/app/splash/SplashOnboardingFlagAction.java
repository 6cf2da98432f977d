package com.fendedex.espaceclient.app.splash;

import app.coroutines.e;
import app.coroutines.i_2;

import app.ui.functional.p_2;

import java.util.ArrayList;

import rm.b0_2;

import startup.StartupCheck;

import ul.n_2;

import app.ui.VersionUtils;

@e(c = "com.fendedex.espaceclient.app.splash.SplashScreenViewModel$onFetchOnBoardingFlag$1", f = "SplashScreenViewModel.kt", l = {}, m = "invokeSuspend")
public final class SplashOnboardingFlagAction extends i_2 implements p_2 {
    public final SplashScreenViewModel this$0;

    public SplashOnboardingFlagAction(SplashScreenViewModel splashScreenViewModel, yl.d_2<? super SplashOnboardingFlagAction> continuation) {
        super(2, (yl.d_2) continuation);
        this.this$0 = splashScreenViewModel;
    }

    @Override
    public final yl.d_2<n_2> a(Object obj, yl.d_2<?> continuation) {
        return (yl.d_2<n_2>) (yl.d_2) new SplashOnboardingFlagAction(this.this$0, (yl.d_2) continuation);
    }

    @Override
    public final Object m(Object obj) {
        a3.a_2.Y(obj);
        // Loading is posted first, so observers always see it before whichever single result state
        // follows.
        this.this$0.viewState.k(SplashScreenViewModel.ViewState.Loading.INSTANCE);
        this.this$0.startupCheck.getClass();
        // A triggered startup check takes priority: entries and version are then not looked at.
        if (StartupCheck.isTriggered()) {
            this.this$0.viewState.k(SplashScreenViewModel.ViewState.CheckTriggered.INSTANCE);
        } else if (this.this$0.entryStore.isValid()) {
            this.this$0.viewState.k(SplashScreenViewModel.ViewState.EntriesValid.INSTANCE);
        } else {
            // The store is reset before its entries are read, so the version check only sees
            // entries present after the reset.
            this.this$0.entryStore.reset();
            ArrayList allEntries = this.this$0.entryStore.getAllEntries();
            this.this$0.versionUtils.getClass();
            // The bundled app version is checked against the fetched entries.
            if (VersionUtils.isAuthorizedVersion("2.11.3-2456", allEntries)) {
                // The onboarding flag is read only on this branch, when the version is authorized.
                this.this$0.viewState.k(new SplashScreenViewModel.ViewState.VersionAuthorized(this.this$0.onboardingProvider.getOnboardingFlag()));
            } else {
                this.this$0.viewState.k(SplashScreenViewModel.ViewState.VersionRejected.INSTANCE);
            }
        }
        return n_2.a;
    }

    @Override
    public final Object j0(Object coroutineScope, Object continuation) {
        return ((SplashOnboardingFlagAction) (Object) a((b0_2) coroutineScope, (yl.d_2) continuation)).m(n_2.a);
    }
}
