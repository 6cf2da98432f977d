package app.situation;

import ul.n_2;

/**
 * Coroutine body that hands its stored index to the callback. It takes only a continuation, not a
 * scope.
 */
@am.e(c = "com.fendedex.espaceclient.app.pdd.situation.SituationViewKt$SituationView$3$3$1$2$1$1", f = "SituationView.kt", l = {}, m = "invokeSuspend")
public final class SituationIndexSuspendLambda extends am.i_2 implements gm.l_2 {
    public final gm.l_2<Integer, n_2> callback;
    public final int index;

    @Override
    public final Object invoke(Object continuation) {
        return ((SituationIndexSuspendLambda) (Object) j((yl.d_2) continuation)).m(n_2.a);
    }

    @Override
    public final Object m(Object result) {
        a3.a_2.Y(result);
        // The index is boxed so the Integer-typed callback can receive it.
        this.callback.invoke(new Integer(this.index));
        return n_2.a;
    }

    public SituationIndexSuspendLambda(gm.l_2<? super Integer, n_2> function1, int i, yl.d_2<? super SituationIndexSuspendLambda> continuation) {
        super(1, (yl.d_2) continuation);
        this.callback = (gm.l_2<Integer, n_2>) function1;
        this.index = i;
    }

    @Override
    public final yl.d_2<n_2> j(yl.d_2<?> completion) {
        // Each start builds a fresh instance that carries the same callback and index.
        return (yl.d_2<n_2>) (yl.d_2) new SituationIndexSuspendLambda(this.callback, this.index, (yl.d_2) completion);
    }
}
