/*
 * Resets the capture screen to Idle, then posts Success with the number the next captured document
 * will receive, based on the documents already stored in the session. Runs without suspending.
 */
package com.fendedex.espaceclient.app.demande.scan.capture;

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

@DebugMetadata(c = "com.fendedex.espaceclient.app.demande.scan.capture.ScannerCaptureViewModel$onFetchInitialState$1", f = "ScannerCaptureViewModel.kt", l = {}, m = "invokeSuspend")
public final class ScannerCaptureFetchInitialState extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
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
    public final Object invoke(CoroutineScope obj, Continuation<? super Unit> obj2) {
        return ((ScannerCaptureFetchInitialState) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure, in which case nothing is read or
        // posted.
        ResultKt.throwOnFailure(obj);
        ScannerCaptureViewModel scannerCaptureViewModel = this.viewModel;
        // Idle goes first. Both values use postValue, so an observer may see only the later
        // Success if both are posted before the main thread runs.
        scannerCaptureViewModel.getUiState().postValue(ScannerCaptureViewModel.UiState.Idle.INSTANCE);
        List<DocumentRef> documents = scannerCaptureViewModel.getDemandeSessionRepository().getItems();
        // The number is the stored count plus one: 2 stored documents give Success(3), and an
        // empty session gives Success(1).
        scannerCaptureViewModel.getUiState().postValue(new ScannerCaptureViewModel.UiState.Success(documents.size() + 1));
        return Unit.INSTANCE;
    }
}
