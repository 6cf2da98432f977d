/*
 * Clears the last field of the PostesSoinsViewModel UI state as a coroutine body. invokeSuspend
 * reads the state flow and builds a copy that keeps loading, error, postes and action but sets the
 * last argument to null. It stores that copy with compareAndSet. invoke builds a fresh instance
 * through create, bound to the same view model, and runs it without suspending.
 */
package com.fendedex.espaceclient.app.zalreren.postessoins;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;

@DebugMetadata(c = "com.fendedex.espaceclient.app.zalreren.postessoins.PostesSoinsViewModel$hideTooltip$1", f = "PostesSoinsViewModel.kt", l = {}, m = "invokeSuspend")
public final class PostesSoinsHideTooltipAction extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final PostesSoinsViewModel $model;

    public PostesSoinsHideTooltipAction(PostesSoinsViewModel postesSoinsViewModel, Continuation<? super PostesSoinsHideTooltipAction> continuation) {
        super(2, (Continuation) continuation);
        this.$model = postesSoinsViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new PostesSoinsHideTooltipAction(this.$model, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // mutableState is internal in the Kotlin module, so its getter carries the module name.
        MutableStateFlow<PostesSoinsViewModel.UiState> stateFlow = this.$model.getMutableState$espaceclient();
        PostesSoinsViewModel.UiState value;
        // Retry until the updated state is stored without a concurrent change in between.
        do {
            value = stateFlow.getValue();
        } while (!stateFlow.compareAndSet(value, value.copy(value.isLoading(), value.getError(), value.getPostes(), value.getAction(), null)));
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((PostesSoinsHideTooltipAction) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
