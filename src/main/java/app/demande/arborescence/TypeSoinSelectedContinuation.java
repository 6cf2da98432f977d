/*
 * Coroutine body for a selection in DemandeArborescenceTypeSoinViewModel, doing the same two steps
 * as the SousTypeSoin version. It fetches details for the CareItem and then saves its label. It
 * never suspends, so one call to invokeSuspend completes it.
 */
package app.demande.arborescence;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import app.coroutines.FunctionLambdaImpl;
import app.documents.CareItem;
import app.ui.functional.ResultFunction2;

import kotlinx.coroutines.CoroutineScope;

import com.fendedex.espaceclient.app.demande.remboursement.arborescencesoin.DemandeArborescenceTypeSoinViewModel;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlin.ResultKt;

/**
 * Kotlin debug metadata naming the source lambda; the empty l array lists no suspension points.
 */
@DebugMetadata(
        c = "com.fendedex.espaceclient.app.demande.remboursement.arborescencesoin.DemandeArborescenceTypeSoinViewModel$onSoinItemSelected$1",
        f = "DemandeArborescenceTypeSoinViewModel.kt",
        l = {},
        m = "invokeSuspend"
)
public final class TypeSoinSelectedContinuation extends FunctionLambdaImpl implements ResultFunction2<Object, Object, Object> {
    public final DemandeArborescenceTypeSoinViewModel viewModel;
    public final CareItem careItem;

    @Override
    public final Object invoke2(Object coroutineScope, Object continuation) {
        return ((TypeSoinSelectedContinuation) (Object) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public TypeSoinSelectedContinuation(DemandeArborescenceTypeSoinViewModel demandeArborescenceTypeSoinViewModel, CareItem careItem, Continuation<? super TypeSoinSelectedContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = demandeArborescenceTypeSoinViewModel;
        this.careItem = careItem;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new TypeSoinSelectedContinuation(this.viewModel, this.careItem, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if obj holds a failed Result, before either step runs.
        ResultKt.throwOnFailure(obj);
        // Details are fetched through the superclass path first, then the label is saved to
        // sessionRepository.
        this.viewModel.callSuperFetchItemDetails(this.careItem);
        this.viewModel.sessionRepository.setReference(this.careItem.getLibelle());
        return Unit.INSTANCE;
    }
}
