/*
 * Coroutine body for onAutreMutuelleSelected. It stores the captured flag in the view model's
 * session repository, then moves the view model to STEP_REMBOURSEMENT_AUTRE_MUTUELLE. create
 * copies the captured view model and flag into a fresh instance for each run, and invoke2 starts
 * that instance with Unit.
 */
package app.reimbursement.otherinsurer;

import base.Unit;

import com.fendedex.espaceclient.app.demande.remboursement.autremutuelle.DemandeRemboursementAutreMutuelleViewModel;

import continuations.Continuation;

import coroutines.DebugMetadata;
import app.coroutines.FunctionLambdaImpl;

import app.documents.DemandeStep;

import app.ui.functional.ResultFunction2;

import results.ResultUtils;

import scope.CoroutineScope;

@DebugMetadata(c = "com.fendedex.espaceclient.app.demande.remboursement.autremutuelle.DemandeRemboursementAutreMutuelleViewModel$onAutreMutuelleSelected$1", f = "DemandeRemboursementAutreMutuelleViewModel.kt", l = {}, m = "invokeSuspend")
public final class OnAutreMutuelleSelectedContinuation extends FunctionLambdaImpl implements ResultFunction2 {
    // Passed unchanged to updateSelection when the body runs.
    public final boolean $selected;
    public final DemandeRemboursementAutreMutuelleViewModel this$0;

    @Override
    public final Object invoke2(Object obj, Object obj2) {
        // Builds a new instance per call, so captured values are never shared between runs. The
        // scope argument is not read by the body.
        return ((OnAutreMutuelleSelectedContinuation) (Object) create((CoroutineScope) obj, (Continuation<?>) (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the resumed result is a failure, before any state is touched.
        ResultUtils.throwOnFailure(result);
        DemandeRemboursementAutreMutuelleViewModel demandeRemboursementAutreMutuelleViewModel = this.this$0;
        // The selection is stored before goToStep runs. The body has no suspension point and
        // returns Unit in the same call.
        demandeRemboursementAutreMutuelleViewModel.sessionRepository.updateSelection(this.$selected);
        demandeRemboursementAutreMutuelleViewModel.goToStep(DemandeStep.STEP_REMBOURSEMENT_AUTRE_MUTUELLE);
        return Unit.INSTANCE;
    }

    public OnAutreMutuelleSelectedContinuation(DemandeRemboursementAutreMutuelleViewModel demandeRemboursementAutreMutuelleViewModel, boolean selected, Continuation<? super OnAutreMutuelleSelectedContinuation> continuation) {
        // Arity 2 matches the scope and continuation arguments taken by invoke2.
        super(2, (Continuation) continuation);
        this.this$0 = demandeRemboursementAutreMutuelleViewModel;
        this.$selected = selected;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new OnAutreMutuelleSelectedContinuation(this.this$0, this.$selected, (Continuation) continuation);
    }
}
