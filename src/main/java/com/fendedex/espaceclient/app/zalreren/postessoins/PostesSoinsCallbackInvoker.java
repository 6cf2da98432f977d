/*
 * Wraps a call of a callback on a fixed PostUiItem as a one-argument suspend function. invoke
 * creates a fresh instance through create, copying the callback and the item. It then runs
 * invokeSuspend, which rethrows a failed result and otherwise passes the item to the callback
 * once.
 */
package com.fendedex.espaceclient.app.zalreren.postessoins;

import app.postes.ui.PostUiItem;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

@DebugMetadata(c = "com.fendedex.espaceclient.app.zalreren.postessoins.PostesSoinsViewKt$ZalreRenArborescencesSoinsView$3$1$1$1$1$2$1", f = "PostesSoinsView.kt", l = {}, m = "invokeSuspend")
public final class PostesSoinsCallbackInvoker extends SuspendLambda implements Function1<Continuation<? super Unit>, Object> {
    public final Function1<PostUiItem, Unit> $callback;
    public final PostUiItem $item;

    public PostesSoinsCallbackInvoker(Function1<? super PostUiItem, Unit> callback, PostUiItem item, Continuation<? super PostesSoinsCallbackInvoker> continuation) {
        super(1, (Continuation) continuation);
        // The cast narrows the wildcard parameter type so the field can be invoked with a
        // PostUiItem; a callback that accepts a supertype of PostUiItem already accepts it.
        this.$callback = (Function1<PostUiItem, Unit>) callback;
        this.$item = item;
    }

    @Override
    public final Continuation<Unit> create(Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new PostesSoinsCallbackInvoker(this.$callback, this.$item, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        this.$callback.invoke(this.$item);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Continuation<? super Unit> continuation) {
        return ((PostesSoinsCallbackInvoker) (Object) create(continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
