package com.fendedex.espaceclient.app.zalreren.postessoins;

import app.ui.functional.l_2;

import app.postes.ui.PostUiItem;

import ul.n_2;

@am.e(c = "com.fendedex.espaceclient.app.zalreren.postessoins.PostesSoinsViewKt$ZalreRenArborescencesSoinsView$3$1$1$1$1$2$1", f = "PostesSoinsView.kt", l = {}, m = "invokeSuspend")
public final class PostesSoinsCallbackInvoker extends am.i_2 implements l_2 {
    public final l_2<PostUiItem, n_2> $callback;
    public final PostUiItem $item;

    public PostesSoinsCallbackInvoker(l_2<? super PostUiItem, n_2> callback, PostUiItem item, yl.d_2<? super PostesSoinsCallbackInvoker> continuation) {
        super(1, (yl.d_2) continuation);
        this.$callback = (l_2<PostUiItem, n_2>) callback;
        this.$item = item;
    }

    @Override
    public final yl.d_2<n_2> j(yl.d_2<?> continuation) {
        // Each start gets a new instance bound to the given continuation; the callback and item
        // references are shared with this one.
        return (yl.d_2<n_2>) (yl.d_2) new PostesSoinsCallbackInvoker(this.$callback, this.$item, (yl.d_2) continuation);
    }

    @Override
    public final Object m(Object obj) {
        a3.a_2.Y(obj);
        this.$callback.invoke(this.$item);
        return n_2.a;
    }

    @Override
    public final Object invoke(Object continuation) {
        // Binds to the continuation first, then runs the body with a unit placeholder result.
        return ((PostesSoinsCallbackInvoker) (Object) j((yl.d_2) continuation)).m(n_2.a);
    }
}
