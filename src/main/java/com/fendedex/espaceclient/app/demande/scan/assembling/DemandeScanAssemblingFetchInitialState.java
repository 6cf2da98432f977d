/*
 * Reads the documents already held by the request session and publishes the assembling screen's
 * initial Success state. The coroutine body runs straight through with no suspension point. It
 * posts a single value, from whatever thread the coroutine runs on.
 */
package com.fendedex.espaceclient.app.demande.scan.assembling;

import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function2;

import java.util.List;

import app.documents.DocumentRef;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import kotlin.coroutines.Continuation;

@DebugMetadata(c = "com.fendedex.espaceclient.app.demande.scan.assembling.DemandeScanAssemblingViewModel$onFetchInitialState$1", f = "DemandeScanAssemblingViewModel.kt", l = {}, m = "invokeSuspend")
public final class DemandeScanAssemblingFetchInitialState extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DemandeScanAssemblingViewModel viewModel;

    public DemandeScanAssemblingFetchInitialState(DemandeScanAssemblingViewModel demandeScanAssemblingViewModel, Continuation<? super DemandeScanAssemblingFetchInitialState> continuation) {
        // Arity 2 matches the Function2 shape of a coroutine block, and the view model is the only
        // captured value.
        super(2, (Continuation) continuation);
        this.viewModel = demandeScanAssemblingViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new DemandeScanAssemblingFetchInitialState(this.viewModel, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh instance through create and runs it at once with Unit.
        return ((DemandeScanAssemblingFetchInitialState) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        DemandeScanAssemblingViewModel demandeScanAssemblingViewModel = this.viewModel;
        List<DocumentRef> documents = demandeScanAssemblingViewModel.getDemandeSessionRepository().getItems();
        // Success carries three values: the document count, whether it has reached 5, and the
        // first document's kind ordinal plus 1 (0 when the list is empty). For example, 3
        // documents whose first kind has ordinal 2 give Success(3, false, 3), 5 documents give
        // true for the second value, and an empty session gives Success(0, false, 0).
        demandeScanAssemblingViewModel.getUiStateFlow().postValue(new DemandeScanAssemblingViewModel.UiState.Success(documents.size(), documents.size() >= 5, (!documents.isEmpty() ? CollectionsKt.first(documents).getKind().ordinal() + 1 : 0)));
        return Unit.INSTANCE;
    }
}
