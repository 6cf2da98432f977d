/*
 * Runs a stored no-argument action as the body of a coroutine started with a CoroutineScope
 * receiver. invoke obtains a fresh copy through create, which shares the same action, and calls
 * invokeSuspend directly. That step invokes the action once and returns Unit without ever
 * suspending.
 */
package app.summary;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.fendedex.espaceclient.app.zalreren.simulation.widget.HorizontalScrolledListKt$HorizontalScrolledList$3$2$1", f = "HorizontalScrolledList.kt", l = {}, m = "invokeSuspend")
public final class HorizontalListActionSuspendLambda extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final Function0<Unit> action;

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return ((HorizontalListActionSuspendLambda) (Object) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public HorizontalListActionSuspendLambda(Function0<Unit> function0, Continuation<? super HorizontalListActionSuspendLambda> continuation) {
        // Arity 2 matches the scope and continuation parameters of Function2.
        super(2, (Continuation) continuation);
        this.action = function0;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new HorizontalListActionSuspendLambda(this.action, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows the failure if the coroutine was resumed with an exception, so the action is
        // not run.
        ResultKt.throwOnFailure(result);
        // Runs synchronously on the coroutine's current thread; an exception from the action
        // propagates out of invokeSuspend.
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
