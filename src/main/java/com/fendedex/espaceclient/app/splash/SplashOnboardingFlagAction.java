/*
 * Runs the splash screen's startup decision as a coroutine body and publishes the result through
 * the view model's state. invokeSuspend posts Initial first. It then checks, in order, the startup
 * check, the configuration repository and the app version, and posts exactly one of DeviceRooted,
 * Maintenance, Ready or UpdateRequired. create and invoke build a fresh instance bound to the same
 * view model. The body has no suspension point, so it runs to its end in one call.
 */
package com.fendedex.espaceclient.app.splash;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import java.util.ArrayList;

import kotlinx.coroutines.CoroutineScope;

import startup.StartupCheck;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import app.ui.VersionUtils;

@DebugMetadata(c = "com.fendedex.espaceclient.app.splash.SplashScreenViewModel$onFetchOnBoardingFlag$1", f = "SplashScreenViewModel.kt", l = {}, m = "invokeSuspend")
public final class SplashOnboardingFlagAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SplashScreenViewModel this$0;

    public SplashOnboardingFlagAction(SplashScreenViewModel splashScreenViewModel, Continuation<? super SplashOnboardingFlagAction> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = splashScreenViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SplashOnboardingFlagAction(this.this$0, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows the failure if the coroutine was resumed with one; otherwise the argument is
        // not used.
        kotlin.ResultKt.throwOnFailure(obj);
        this.this$0.state.postValue(SplashScreenViewModel.State.Initial.INSTANCE);
        // getClass() only dereferences the field, so a null startupCheck throws
        // NullPointerException before the static check runs.
        this.this$0.startupCheck.getClass();
        if (StartupCheck.isTriggered()) {
            this.this$0.state.postValue(SplashScreenViewModel.State.DeviceRooted.INSTANCE);
        } else if (this.this$0.applicationConfigurationRepository.isValid()) {
            // Reached only when the startup check is not triggered and isValid() returns true.
            this.this$0.state.postValue(SplashScreenViewModel.State.Maintenance.INSTANCE);
        } else {
            // reset runs before getEntries, so the version check uses the entries read after the
            // reset.
            this.this$0.applicationConfigurationRepository.reset();
            ArrayList allEntries = this.this$0.applicationConfigurationRepository.getEntries();
            this.this$0.checkVersionUtils.getClass();
            // The bundled app version is checked against the fetched entries.
            if (VersionUtils.isAuthorizedVersion("2.11.3-2456", allEntries)) {
                // The Ready state carries the onboarding repository's isEnabled() flag as read at
                // this moment.
                this.this$0.state.postValue(new SplashScreenViewModel.State.Ready(this.this$0.userOnBoardingDoneRepository.isEnabled()));
            } else {
                this.this$0.state.postValue(SplashScreenViewModel.State.UpdateRequired.INSTANCE);
            }
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((SplashOnboardingFlagAction) (Object) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
