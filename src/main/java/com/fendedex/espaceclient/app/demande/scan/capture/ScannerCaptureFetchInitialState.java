package com.fendedex.espaceclient.app.demande.scan.capture;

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
 * Initial state of the capture screen: Idle, then Success carrying the stored document count plus
 * one.
 */
@DebugMetadata(c = "com.fendedex.espaceclient.app.demande.scan.capture.ScannerCaptureViewModel$onFetchInitialState$1", f = "ScannerCaptureViewModel.kt", l = {}, m = "invokeSuspend")
public final class ScannerCaptureFetchInitialState extends SuspendLambda implements Function2 {
    public final ScannerCaptureViewModel viewModel;

    public ScannerCaptureFetchInitialState(ScannerCaptureViewModel scannerCaptureViewModel, Continuation<? super ScannerCaptureFetchInitialState> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = scannerCaptureViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ScannerCaptureFetchInitialState(this.viewModel, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ScannerCaptureFetchInitialState) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        ScannerCaptureViewModel scannerCaptureViewModel = this.viewModel;
        ((MutableLiveData) scannerCaptureViewModel.stateLiveData.getValue()).postValue(ScannerCaptureViewModel.UiState.Idle.INSTANCE);
        // The count is one past the stored documents, for example 2 stored give 3. Idle was posted
        // just before; postValue keeps only the latest pending value, so observers may see only
        // Success.
        List<DocumentRef> documents = scannerCaptureViewModel.demandeSessionRepository.getDocuments();
        ((MutableLiveData) scannerCaptureViewModel.stateLiveData.getValue()).postValue(new ScannerCaptureViewModel.UiState.Success(documents.size() + 1));
        return Unit.INSTANCE;
    }
}
