/*
 * Coroutine body that records the user's onboarding as done through the view model's onboarding
 * repository. A new instance is built for each run and bound to the same view model. The run
 * completes in a single pass with Unit, so whoever launches it gets the result straight back and
 * is never left suspended.
 */
package app.security.biometric;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import com.fendedex.espaceclient.app.home.compte.security.BiometricSecurityViewModel;

@DebugMetadata(c = "com.fendedex.espaceclient.app.home.compte.security.BiometricSecurityViewModel$onStoreOnBoardingFlag$1", f = "BiometricSecurityViewModel.kt", l = {}, m = "invokeSuspend")
public final class OnStoreOnBoardingFlagCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BiometricSecurityViewModel viewModel;

    public OnStoreOnBoardingFlagCoroutine(BiometricSecurityViewModel viewModel, Continuation<? super OnStoreOnBoardingFlagCoroutine> continuation) {
        // The arity of 2 matches the Function2 interface this lambda implements: a scope value and
        // a continuation.
        super(2, (Continuation) continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // The incoming value is ignored; only the view model and the continuation are carried into
        // the fresh instance.
        return (Continuation<Unit>) (Continuation) new OnStoreOnBoardingFlagCoroutine(this.viewModel, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Each invoke builds a new instance and starts it with Unit, so repeated calls never share
        // state and each one writes the flag again.
        return ((OnStoreOnBoardingFlagCoroutine) (Object) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The resume value is handled first. The body has no suspension point, so
        // markOnBoardingDone() runs and Unit returns in a single pass.
        ResultKt.throwOnFailure(obj);
        this.viewModel.userOnBoardingDoneRepository.markOnBoardingDone();
        return Unit.INSTANCE;
    }
}
