package com.fendedex.espaceclient.app.demande.scan.assembling;

import a3.ResultKt;

import app.coroutines.DebugMetadata;
import app.coroutines.SuspendLambda;

import androidx.lifecycle.MutableLiveData;

import app.ui.functional.Function2;

import java.util.List;

import app.documents.DocumentRef;

import ul.Unit;

import vl.CollectionsKt;

import yl.Continuation;

/**
 * Coroutine body for the assembly screen's initial state: reads the session documents and posts a
 * single Success state.
 */
@DebugMetadata(c = "com.fendedex.espaceclient.app.demande.scan.assembling.DemandeScanAssemblingViewModel$onFetchInitialState$1", f = "DemandeScanAssemblingViewModel.kt", l = {}, m = "invokeSuspend")
public final class DemandeScanAssemblingFetchInitialState extends SuspendLambda implements Function2 {
    public final DemandeScanAssemblingViewModel viewModel;

    public DemandeScanAssemblingFetchInitialState(DemandeScanAssemblingViewModel demandeScanAssemblingViewModel, Continuation<? super DemandeScanAssemblingFetchInitialState> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = demandeScanAssemblingViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new DemandeScanAssemblingFetchInitialState(this.viewModel, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DemandeScanAssemblingFetchInitialState) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        DemandeScanAssemblingViewModel demandeScanAssemblingViewModel = this.viewModel;
        // Success takes the document count, a flag that is true from five documents on, and the
        // first document's kind, or 0 when there are none. Example: 3 documents give 3, false and
        // the first kind.
        List<DocumentRef> documents = demandeScanAssemblingViewModel.demandeSessionRepository.getDocuments();
        ((MutableLiveData) demandeScanAssemblingViewModel.uiStateFlow.getValue()).postValue(new DemandeScanAssemblingViewModel.UiState.Success(documents.size(), documents.size() >= 5, (!documents.isEmpty() ? CollectionsKt.first(documents).kind : 0)));
        return Unit.INSTANCE;
    }
}
