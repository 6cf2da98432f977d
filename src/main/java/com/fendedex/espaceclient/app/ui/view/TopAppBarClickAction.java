/*
 * Wraps a no-argument action as a coroutine body so it can run inside a coroutine scope. invoke
 * builds a fresh instance through create, which ignores the scope argument and copies only the
 * action. It then runs invokeSuspend, which calls the action once and returns Unit without
 * suspending.
 */
package com.fendedex.espaceclient.app.ui.view;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.fendedex.espaceclient.app.ui.view.MHTopAppBarKt$MHTopAppBar$4$1$1", f = "MHTopAppBar.kt", l = {}, m = "invokeSuspend")
public final class TopAppBarClickAction extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final Function0<Unit> $action;

    public TopAppBarClickAction(Function0<Unit> action, Continuation<? super TopAppBarClickAction> continuation) {
        super(2, (Continuation) continuation);
        this.$action = action;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new TopAppBarClickAction(this.$action, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failed resume result before the action runs, so the action is skipped in that
        // case.
        ResultKt.throwOnFailure(obj);
        this.$action.invoke();
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((TopAppBarClickAction) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
