package com.fendedex.espaceclient.app.zalreren.postessoins;

import app.ui.functional.p_2;

import kotlinx.coroutines.flow.MutableStateFlow;

import rm.b0_2;

import ul.n_2;

@am.e(c = "com.fendedex.espaceclient.app.zalreren.postessoins.PostesSoinsViewModel$hideTooltip$1", f = "PostesSoinsViewModel.kt", l = {}, m = "invokeSuspend")
public final class PostesSoinsHideTooltipAction extends am.i_2 implements p_2 {
    public final PostesSoinsViewModel $model;

    public PostesSoinsHideTooltipAction(PostesSoinsViewModel postesSoinsViewModel, yl.d_2<? super PostesSoinsHideTooltipAction> continuation) {
        super(2, (yl.d_2) continuation);
        this.$model = postesSoinsViewModel;
    }

    @Override
    public final yl.d_2<n_2> a(Object obj, yl.d_2<?> continuation) {
        return (yl.d_2<n_2>) (yl.d_2) new PostesSoinsHideTooltipAction(this.$model, (yl.d_2) continuation);
    }

    @Override
    public final Object m(Object obj) {
        a3.a_2.Y(obj);
        MutableStateFlow stateFlow = this.$model.uiState;
        Object value;
        // Retry until the updated state is stored without a concurrent change in between.
        do {
            value = stateFlow.getValue();
        } while (!stateFlow.compareAndSet(value, PostesSoinsViewModel.UiState.copy$default((PostesSoinsViewModel.UiState) value, false, null, null, null, 15)));
        return n_2.a;
    }

    @Override
    public final Object j0(Object coroutineScope, Object continuation) {
        // The scope argument is only passed through; the body never uses it.
        return ((PostesSoinsHideTooltipAction) (Object) a((b0_2) coroutineScope, (yl.d_2) continuation)).m(n_2.a);
    }
}
