/*
 * Counts the documents already in the request session and posts the processing screen's initial
 * AssemblyState, numbering the page being processed as the next document.
 */
package com.fendedex.espaceclient.app.demande.scan.processing;

import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function2;

import java.util.List;

import app.documents.DocumentRef;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

@DebugMetadata(c = "com.fendedex.espaceclient.app.demande.scan.processing.DemandeScanProcessingViewModel$onFetchInitialState$1", f = "DemandeScanProcessingViewModel.kt", l = {}, m = "invokeSuspend")
public final class DemandeScanProcessingFetchInitialState extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final DemandeScanProcessingViewModel viewModel;

    public DemandeScanProcessingFetchInitialState(DemandeScanProcessingViewModel demandeScanProcessingViewModel, Continuation<? super DemandeScanProcessingFetchInitialState> continuation) {
        // Arity 2 matches Function2 of scope and continuation, and the view model is the only
        // captured value.
        super(2, (Continuation) continuation);
        this.viewModel = demandeScanProcessingViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new DemandeScanProcessingFetchInitialState(this.viewModel, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope obj, Continuation<? super Unit> obj2) {
        // Each call creates a new instance carrying the view model and runs it at once. With no
        // suspension point, it finishes within this call.
        return ((DemandeScanProcessingFetchInitialState) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failed resume result before anything is read.
        ResultKt.throwOnFailure(obj);
        DemandeScanProcessingViewModel demandeScanProcessingViewModel = this.viewModel;
        // getInitialState is cast to MutableLiveData so a value can be posted. With 4 stored
        // documents the state is Success(5), and an empty session gives Success(1).
        List<DocumentRef> documents = demandeScanProcessingViewModel.getDemandeSessionRepository().getItems();
        ((MutableLiveData) demandeScanProcessingViewModel.getInitialState()).postValue(new DemandeScanProcessingViewModel.AssemblyState.Success(documents.size() + 1));
        return Unit.INSTANCE;
    }
}
