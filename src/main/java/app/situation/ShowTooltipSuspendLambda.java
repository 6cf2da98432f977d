/*
 * Sets the tooltip message in a SituationViewModel's UI state as a coroutine body. invoke copies
 * this lambda through create, which carries over the view model and the message, then runs
 * invokeSuspend immediately without suspending. The state copy keeps every other field and stores
 * the message as the last argument, using a compare-and-set retry loop.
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

@DebugMetadata(c = "com.fendedex.espaceclient.app.pdd.situation.SituationViewModel$showTooltip$1", f = "SituationViewModel.kt", l = {}, m = "invokeSuspend")
public final class ShowTooltipSuspendLambda extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final String message;
    public final SituationViewModel viewModel;

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return ((ShowTooltipSuspendLambda) (Object) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows the failure if the coroutine was resumed with an exception result.
        ResultKt.throwOnFailure(result);
        MutableStateFlow<SituationViewModelState> stateFlow = this.viewModel.getUiState();
        // Read once into a local, so every retry of the loop stores the same text.
        String message = this.message;
        SituationViewModelState value;
        // Retry until the new state is stored against the value it was built from
        do {
            value = stateFlow.getValue();
        } while (!stateFlow.compareAndSet(value, value.copy(value.isLoading(), value.isFailure(), value.getBenfName(), value.getSituations(), value.getSelectedSituationIndex(), message)));
        return Unit.INSTANCE;
    }

    public ShowTooltipSuspendLambda(SituationViewModel situationViewModel, String str, Continuation<? super ShowTooltipSuspendLambda> continuation) {
        // Arity 2 matches the scope and continuation parameters of Function2.
        super(2, (Continuation) continuation);
        this.viewModel = situationViewModel;
        this.message = str;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // The message must be passed on here, or the new instance would write null instead.
        return (Continuation<Unit>) (Continuation) new ShowTooltipSuspendLambda(this.viewModel, this.message, (Continuation) continuation);
    }
}
