/*
 * Clears the tooltip message in a SituationViewModel's UI state as a coroutine body. invoke makes
 * a fresh instance bound to the same view model through create and runs invokeSuspend at once;
 * that method never suspends and returns Unit. The state copy keeps the loading, failure, name,
 * situations and selected-index values and passes null as the last argument.
 */
package app.situation;

import com.fendedex.espaceclient.app.pdd.situation.SituationViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;

@DebugMetadata(c = "com.fendedex.espaceclient.app.pdd.situation.SituationViewModel$hideTooltip$1", f = "SituationViewModel.kt", l = {}, m = "invokeSuspend")
public final class HideTooltipSuspendLambda extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final SituationViewModel viewModel;

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return ((HideTooltipSuspendLambda) (Object) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows the failure if the coroutine was resumed with an exception result.
        ResultKt.throwOnFailure(result);
        MutableStateFlow<SituationViewModelState> stateFlow = this.viewModel.getUiState();
        SituationViewModelState value;
        // Retry until the new state is stored against the value it was built from
        do {
            value = stateFlow.getValue();
        } while (!stateFlow.compareAndSet(value, value.copy(value.isLoading(), value.isFailure(), value.getBenfName(), value.getSituations(), value.getSelectedSituationIndex(), null)));
        return Unit.INSTANCE;
    }

    public HideTooltipSuspendLambda(SituationViewModel situationViewModel, Continuation<? super HideTooltipSuspendLambda> continuation) {
        // Arity 2 matches the scope and continuation parameters of the Function2 interface.
        super(2, (Continuation) continuation);
        this.viewModel = situationViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new HideTooltipSuspendLambda(this.viewModel, (Continuation) continuation);
    }
}
