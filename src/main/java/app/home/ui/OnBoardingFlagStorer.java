/*
 * Coroutine lambda body that marks user onboarding as done through the view model's repository.
 * create builds a new instance bound to the same view model and continuation, invoke2 runs create
 * and then invokeSuspend with Unit, and invokeSuspend writes the flag with no suspension point.
 */
package app.home.ui;

import app.continuation.Continuation;
import app.coroutines.DebugMetadata;
import app.coroutines.FunctionLambdaImpl;
import app.lang.Unit;
import app.results.ResultKt;
import app.scope.CoroutineScope;
import app.ui.functional.ResultFunction2;

import com.fendedex.espaceclient.app.home.home.HomeViewModel;

@DebugMetadata(c = "com.fendedex.espaceclient.app.home.home.HomeViewModel$onStoreOnBoardingFlag$1", f = "HomeViewModel.kt", l = {}, m = "invokeSuspend")
public final class OnBoardingFlagStorer extends FunctionLambdaImpl implements ResultFunction2 {
    public final HomeViewModel this$0;

    public OnBoardingFlagStorer(HomeViewModel homeViewModel, Continuation<? super OnBoardingFlagStorer> continuation) {
        super(2, continuation);
        this.this$0 = homeViewModel;
    }

    @Override // app.coroutines.FunctionLambdaImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new OnBoardingFlagStorer(this.this$0, (Continuation) continuation);
    }

    @Override // app.ui.functional.ResultFunction2
    public final Object invoke2(Object obj, Object continuation) {
        return ((OnBoardingFlagStorer) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // app.coroutines.FunctionLambdaImpl
    public final Object invokeSuspend(Object obj) {
        // throwOnFailure runs on the incoming value first, so if it throws, markOnBoardingDone is
        // not reached.
        ResultKt.throwOnFailure(obj);
        this.this$0.userOnBoardingDoneRepository.markOnBoardingDone();
        return Unit.INSTANCE;
    }
}
