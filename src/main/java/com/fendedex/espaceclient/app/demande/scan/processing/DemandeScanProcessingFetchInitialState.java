package com.fendedex.espaceclient.app.demande.scan.processing;

import a3.ResultKt;

import app.coroutines.DebugMetadata;
import app.coroutines.SuspendLambda;

import androidx.lifecycle.MutableLiveData;

import app.ui.functional.Function2;

import java.util.List;

import app.documents.DocumentRef;

import ul.Unit;

import yl.Continuation;

/**
 * Publishes the processing screen's starting state from the documents already held in the session
 * repository.
 */
@DebugMetadata(c = "com.fendedex.espaceclient.app.demande.scan.processing.DemandeScanProcessingViewModel$onFetchInitialState$1", f = "DemandeScanProcessingViewModel.kt", l = {}, m = "invokeSuspend")
public final class DemandeScanProcessingFetchInitialState extends SuspendLambda implements Function2 {
    public final DemandeScanProcessingViewModel viewModel;

    public DemandeScanProcessingFetchInitialState(DemandeScanProcessingViewModel demandeScanProcessingViewModel, Continuation<? super DemandeScanProcessingFetchInitialState> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = demandeScanProcessingViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new DemandeScanProcessingFetchInitialState(this.viewModel, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DemandeScanProcessingFetchInitialState) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        DemandeScanProcessingViewModel demandeScanProcessingViewModel = this.viewModel;
        // Success takes the stored document count plus one: no documents give 1, four give 5. The
        // capture screen computes its initial count the same way.
        List<DocumentRef> documents = demandeScanProcessingViewModel.demandeSessionRepository.getDocuments();
        ((MutableLiveData) demandeScanProcessingViewModel.initialState.getValue()).postValue(new DemandeScanProcessingViewModel.AssemblyState.Success(documents.size() + 1));
        return Unit.INSTANCE;
    }
}
