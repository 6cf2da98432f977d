/*
 * Coroutine body run when an item is selected in ArborescenceViewModel. It copies fields of the
 * CareItem into the view model's sessionRepository without suspending.
 */
package app.demande.arborescence;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import app.coroutines.FunctionLambdaImpl;
import app.documents.CareItem;
import app.ui.functional.ResultFunction2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlin.ResultKt;

@DebugMetadata(
        c = "com.fendedex.espaceclient.app.demande.remboursement.arborescencesoin.BaseArborescenceRemboursementViewModel$onSoinItemSelected$1",
        f = "BaseArborescenceRemboursementViewModel.kt",
        l = {},
        m = "invokeSuspend"
)
public final class SoinItemSelectedContinuation extends FunctionLambdaImpl implements ResultFunction2<Object, Object, Object> {
    public final CareItem careItem;
    public final ArborescenceViewModel viewModel;

    // Each call builds a fresh instance bound to the given continuation and runs its body at once,
    // with Unit as the resumed value.
    @Override
    public final Object invoke2(Object coroutineScope, Object continuation) {
        return ((SoinItemSelectedContinuation) (Object) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public SoinItemSelectedContinuation(CareItem careItem, ArborescenceViewModel arborescenceViewModel, Continuation<? super SoinItemSelectedContinuation> continuation) {
        // Arity 2 matches the scope and continuation that invoke2 takes.
        super(2, (Continuation) continuation);
        this.careItem = careItem;
        this.viewModel = arborescenceViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SoinItemSelectedContinuation(this.careItem, this.viewModel, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // Subtitle and code are stored only when getNextStep() is 4; an item with step 3 updates
        // only the loading flag below.
        if (this.careItem.getNextStep() == 4) {
            this.viewModel.sessionRepository.setSubtitle(this.careItem.getId());
            this.viewModel.sessionRepository.setCode(this.careItem.getCodeTypeCare());
        }
        // Runs for every item, setting loading from isSnr().
        this.viewModel.sessionRepository.setLoading(this.careItem.isSnr());
        return Unit.INSTANCE;
    }
}
