package app.situation;

import com.fendedex.espaceclient.app.pdd.situation.SituationViewModel;

import kotlinx.coroutines.flow.n0_2;
import rm.b0_2;
import ul.n_2;

/**
 * Clears the tooltip by writing a copied state back into the view model's uiState.
 */
@am.e(c = "com.fendedex.espaceclient.app.pdd.situation.SituationViewModel$hideTooltip$1", f = "SituationViewModel.kt", l = {}, m = "invokeSuspend")
public final class HideTooltipSuspendLambda extends am.i_2 implements gm.p_2 {
    public final SituationViewModel viewModel;

    @Override
    public final Object j0(Object scope, Object continuation) {
        return ((HideTooltipSuspendLambda) (Object) a((b0_2) scope, (yl.d_2) continuation)).m(n_2.a);
    }

    @Override
    public final Object m(Object result) {
        a3.a_2.Y(result);
        n0_2 stateFlow = this.viewModel.uiState;
        Object value;
        // Retry until the new state is stored against the value it was built from
        do {
            // The state is re-read on every pass, so the copy never writes stale fields over
            // another writer's update.
            value = stateFlow.getValue();
        } while (!stateFlow.d(value, SituationViewModelState.copy$default((SituationViewModelState) value, false, null, null, null, 31)));
        return n_2.a;
    }

    public HideTooltipSuspendLambda(SituationViewModel situationViewModel, yl.d_2<? super HideTooltipSuspendLambda> continuation) {
        super(2, (yl.d_2) continuation);
        this.viewModel = situationViewModel;
    }

    @Override
    public final yl.d_2<n_2> a(Object value, yl.d_2<?> continuation) {
        // Each start gets a new instance, and the view model is the only state carried over.
        return (yl.d_2<n_2>) (yl.d_2) new HideTooltipSuspendLambda(this.viewModel, (yl.d_2) continuation);
    }
}
