/*
 * Runs after a photo is taken for a page. It signals a busy state, then passes the page's original
 * and enhanced images to ScanService.rotateImage. On success it routes the UI to the page screen,
 * and on any exception it routes back home. Every outcome is sent as a one-off event on the view
 * model's event LiveData.
 */
package com.fendedex.espaceclient.app.demande.scan.capture;

import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function2;

import app.documents.ImageFile;
import app.documents.Page;

import kotlin.Unit;

import app.analytics.wrapper.ScanService;

import kotlin.coroutines.Continuation;

@DebugMetadata(c = "com.fendedex.espaceclient.app.demande.scan.capture.ScannerCaptureViewModel$onPictureTaken$1", f = "ScannerCaptureViewModel.kt", l = {}, m = "invokeSuspend")
public final class ScannerCapturePictureTaken extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    // The page is captured at construction, and create carries it into each new instance.
    public final Page $scanPage;
    public final ScannerCaptureViewModel viewModel;

    public ScannerCapturePictureTaken(ScannerCaptureViewModel scannerCaptureViewModel, Page page, Continuation<? super ScannerCapturePictureTaken> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = scannerCaptureViewModel;
        this.$scanPage = page;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ScannerCapturePictureTaken(this.viewModel, this.$scanPage, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope obj, Continuation<? super Unit> obj2) {
        return ((ScannerCapturePictureTaken) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        ScannerCaptureViewModel scannerCaptureViewModel = this.viewModel;
        MutableLiveData<ScannerCaptureViewModel.UiEvent> eventLiveData = scannerCaptureViewModel.getUiEvents();
        // Posted before the image work so the UI can show progress. With postValue, an observer
        // may see only the later event if both are posted before the main thread runs.
        eventLiveData.postValue(ScannerCaptureViewModel.UiEvent.ShowSearch.INSTANCE);
        try {
            Page page = this.$scanPage;
            ImageFile imageFile = page.getOriginalImage();
            ImageFile imageFile2 = page.getEnhancedImage();
            ScanService.rotateImage(imageFile, imageFile2);
            eventLiveData.postValue(ScannerCaptureViewModel.UiEvent.NavigateToPage.INSTANCE);
        } catch (Exception unused) {
            eventLiveData.postValue(ScannerCaptureViewModel.UiEvent.ShowHome.INSTANCE);
        }
        return Unit.INSTANCE;
    }
}
