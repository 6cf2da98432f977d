package com.fendedex.espaceclient.app.ui.view;

import rm.b0_2;

@am.e(c = "com.fendedex.espaceclient.app.ui.view.MHTopAppBarKt$MHTopAppBar$4$1$1", f = "MHTopAppBar.kt", l = {}, m = "invokeSuspend")
public final class TopAppBarClickAction extends am.i_2 implements gm.p_2 {
    public final gm.a_2<ul.n_2> $action;

    public TopAppBarClickAction(gm.a_2<ul.n_2> action, yl.d_2<? super TopAppBarClickAction> continuation) {
        super(2, (yl.d_2) continuation);
        this.$action = action;
    }

    @Override
    public final yl.d_2<ul.n_2> a(Object obj, yl.d_2<?> continuation) {
        return (yl.d_2<ul.n_2>) (yl.d_2) new TopAppBarClickAction(this.$action, (yl.d_2) continuation);
    }

    @Override
    public final Object m(Object obj) {
        a3.a_2.Y(obj);
        this.$action.invoke();
        return ul.n_2.a;
    }

    @Override
    public final Object j0(Object coroutineScope, Object continuation) {
        // The scope argument is only passed through; the body never uses it.
        return ((TopAppBarClickAction) (Object) a((b0_2) coroutineScope, (yl.d_2) continuation)).m(ul.n_2.a);
    }
}
