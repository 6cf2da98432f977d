/*
 * Coroutine body run when an item is selected in DemandeArborescenceSousTypeSoinViewModel. It
 * fetches the item's details through callSuperFetchItemDetails, then stores the item's label as
 * the reference in sessionRepository.
 */
package app.demande.arborescence;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import app.coroutines.FunctionLambdaImpl;
import app.documents.CareItem;
import app.ui.functional.ResultFunction2;

import kotlinx.coroutines.CoroutineScope;

import com.fendedex.espaceclient.app.demande.remboursement.arborescencesoin.DemandeArborescenceSousTypeSoinViewModel;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlin.ResultKt;

@DebugMetadata(
        c = "com.fendedex.espaceclient.app.demande.remboursement.arborescencesoin.DemandeArborescenceSousTypeSoinViewModel$onSoinItemSelected$1",
        f = "DemandeArborescenceSousTypeSoinViewModel.kt",
        l = {},
        m = "invokeSuspend"
)
public final class SousTypeSoinSelectedContinuation extends FunctionLambdaImpl implements ResultFunction2<Object, Object, Object> {
    public final DemandeArborescenceSousTypeSoinViewModel viewModel;
    public final CareItem careItem;

    @Override
    public final Object invoke2(Object coroutineScope, Object continuation) {
        return ((SousTypeSoinSelectedContinuation) (Object) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public SousTypeSoinSelectedContinuation(DemandeArborescenceSousTypeSoinViewModel demandeArborescenceSousTypeSoinViewModel, CareItem careItem, Continuation<? super SousTypeSoinSelectedContinuation> continuation) {
        // Arity 2 covers the scope and continuation arguments of invoke2.
        super(2, (Continuation) continuation);
        this.viewModel = demandeArborescenceSousTypeSoinViewModel;
        this.careItem = careItem;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SousTypeSoinSelectedContinuation(this.viewModel, this.careItem, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed Result passed in is rethrown before any work, so nothing is fetched or stored.
        ResultKt.throwOnFailure(obj);
        this.viewModel.callSuperFetchItemDetails(this.careItem);
        // Runs after the fetch call returns; with no suspension point the body finishes in one
        // pass.
        this.viewModel.sessionRepository.setReference(this.careItem.getLibelle());
        return Unit.INSTANCE;
    }
}
