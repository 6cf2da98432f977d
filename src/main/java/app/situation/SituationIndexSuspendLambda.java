/*
 * Runs a stored callback with a captured index as a one-argument coroutine body. invoke builds a
 * fresh copy through create and runs invokeSuspend at once. That step boxes the index, calls the
 * callback and returns Unit without suspending; for example, an index of 2 leads to
 * callback.invoke(2).
 */
package app.situation;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

@DebugMetadata(c = "com.fendedex.espaceclient.app.pdd.situation.SituationViewKt$SituationView$3$3$1$2$1$1", f = "SituationView.kt", l = {}, m = "invokeSuspend")
public final class SituationIndexSuspendLambda extends SuspendLambda implements Function1<Continuation<? super Unit>, Object> {
    public final Function1<Integer, Unit> callback;
    public final int index;

    @Override
    public final Object invoke(Continuation<? super Unit> continuation) {
        return ((SituationIndexSuspendLambda) (Object) create(continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows the failure if the coroutine was resumed with an exception result.
        ResultKt.throwOnFailure(result);
        this.callback.invoke(Integer.valueOf(this.index));
        return Unit.INSTANCE;
    }

    public SituationIndexSuspendLambda(Function1<? super Integer, Unit> function1, int i, Continuation<? super SituationIndexSuspendLambda> continuation) {
        // Arity 1 because the only parameter of this Function1 is the continuation.
        super(1, (Continuation) continuation);
        // Narrows the callback's declared type to Function1<Integer, Unit>; this class only ever
        // passes an Integer to it.
        this.callback = (Function1<Integer, Unit>) function1;
        this.index = i;
    }

    @Override
    public final Continuation<Unit> create(Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new SituationIndexSuspendLambda(this.callback, this.index, (Continuation) completion);
    }
}
