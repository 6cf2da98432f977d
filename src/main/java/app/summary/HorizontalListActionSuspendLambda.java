package app.summary;

import rm.b0_2;
import ul.n_2;

/**
 * Coroutine body that runs the stored action once each time it is started.
 */
@am.e(c = "com.fendedex.espaceclient.app.zalreren.simulation.widget.HorizontalScrolledListKt$HorizontalScrolledList$3$2$1", f = "HorizontalScrolledList.kt", l = {}, m = "invokeSuspend")
public final class HorizontalListActionSuspendLambda extends am.i_2 implements gm.p_2 {
    public final gm.a_2<n_2> action;

    @Override
    public final Object j0(Object scope, Object continuation) {
        return ((HorizontalListActionSuspendLambda) (Object) a((b0_2) scope, (yl.d_2) continuation)).m(n_2.a);
    }

    public HorizontalListActionSuspendLambda(gm.a_2<n_2> function0, yl.d_2<? super HorizontalListActionSuspendLambda> continuation) {
        super(2, (yl.d_2) continuation);
        this.action = function0;
    }

    @Override
    public final yl.d_2<n_2> a(Object value, yl.d_2<?> continuation) {
        // Each start builds a new instance with the same action.
        return (yl.d_2<n_2>) (yl.d_2) new HorizontalListActionSuspendLambda(this.action, (yl.d_2) continuation);
    }

    @Override
    public final Object m(Object result) {
        a3.a_2.Y(result);
        // Any exception thrown by the action propagates out of this body.
        this.action.invoke();
        return n_2.a;
    }
}
