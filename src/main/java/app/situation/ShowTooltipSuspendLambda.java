package app.situation;

import com.fendedex.espaceclient.app.pdd.situation.SituationViewModel;

import kotlinx.coroutines.flow.n0_2;
import rm.b0_2;
import ul.n_2;

/**
 * Sets the tooltip message by writing a copied state into the view model's uiState.
 */
@am.e(c = "com.fendedex.espaceclient.app.pdd.situation.SituationViewModel$showTooltip$1", f = "SituationViewModel.kt", l = {}, m = "invokeSuspend")
public final class ShowTooltipSuspendLambda extends am.i_2 implements gm.p_2 {
    public final String message;
    public final SituationViewModel viewModel;

    @Override
    public final Object j0(Object scope, Object continuation) {
        return ((ShowTooltipSuspendLambda) (Object) a((b0_2) scope, (yl.d_2) continuation)).m(n_2.a);
    }

    @Override
    public final Object m(Object result) {
        a3.a_2.Y(result);
        n0_2 stateFlow = this.viewModel.uiState;
        // Held in a local so every retry writes the same message.
        String message = this.message;
        Object value;
        // Retry until the new state is stored against the value it was built from
        do {
            // The state is re-read on each retry, so fields changed by another writer are kept in
            // the copy.
            value = stateFlow.getValue();
        } while (!stateFlow.d(value, SituationViewModelState.copy$default((SituationViewModelState) value, false, null, null, message, 31)));
        return n_2.a;
    }

    public ShowTooltipSuspendLambda(SituationViewModel situationViewModel, String str, yl.d_2<? super ShowTooltipSuspendLambda> continuation) {
        super(2, (yl.d_2) continuation);
        this.viewModel = situationViewModel;
        this.message = str;
    }

    @Override
    public final yl.d_2<n_2> a(Object value, yl.d_2<?> continuation) {
        // Each start gets a fresh instance that carries the same view model and message.
        return (yl.d_2<n_2>) (yl.d_2) new ShowTooltipSuspendLambda(this.viewModel, this.message, (yl.d_2) continuation);
    }
}
