/*
 * Rotates the current page's enhanced image through ScanService and then posts ReadyToValidate
 * with that image. On success the view model's page object is not replaced. On any exception the
 * page is swapped for a copy of its own values and the same state is posted, so the screen moves
 * on in both cases.
 */
package com.fendedex.espaceclient.app.demande.scan.processing;

import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

import app.documents.ImageFile;
import app.documents.Page;

import kotlin.Unit;

import app.analytics.wrapper.ScanService;

import kotlin.coroutines.Continuation;

@DebugMetadata(c = "com.fendedex.espaceclient.app.demande.scan.processing.DemandeScanProcessingViewModel$onRotation$1", f = "DemandeScanProcessingViewModel.kt", l = {}, m = "invokeSuspend")
public final class DemandeScanProcessingRotation extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final DemandeScanProcessingViewModel viewModel;

    public DemandeScanProcessingRotation(DemandeScanProcessingViewModel demandeScanProcessingViewModel, Continuation<? super DemandeScanProcessingRotation> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = demandeScanProcessingViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new DemandeScanProcessingRotation(this.viewModel, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope obj, Continuation<? super Unit> obj2) {
        return ((DemandeScanProcessingRotation) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        DemandeScanProcessingViewModel demandeScanProcessingViewModel = this.viewModel;
        // Rethrows a failed resume result before any image work starts.
        ResultKt.throwOnFailure(obj);
        try {
            ImageFile imageFile = demandeScanProcessingViewModel.getPage().getEnhancedImage();
            // The enhanced image is passed as both arguments, so the page keeps the same ImageFile
            // reference and the state posted next reads that same image.
            ScanService.rotateImage(imageFile, imageFile);
            demandeScanProcessingViewModel.getStateLiveData().postValue(new DemandeScanProcessingViewModel.ProcessingState.ReadyToValidate(demandeScanProcessingViewModel.getPage().getEnhancedImage()));
        } catch (Exception unused) {
            // The copy repeats every current field, including the uuid, so the view model's page
            // has the same content after a failed rotation.
            Page page = demandeScanProcessingViewModel.getPage();
            demandeScanProcessingViewModel.page = page.copy(page.getQuadrangle(), page.getDistortionCorrectionEnabled(), page.getOriginalImage(), page.getEnhancedImage(),
                    page.getCompressedImage(), page.getSizeBeforeGenius(), page.getSizeAfterGenius(), page.getSizeAfterCompression(),
                    page.getResolutionBeforeGenius(), page.getResolutionAfterGenius(), page.getResolutionAfterCompression(), page.getPageUuid());
            demandeScanProcessingViewModel.getStateLiveData().postValue(new DemandeScanProcessingViewModel.ProcessingState.ReadyToValidate(demandeScanProcessingViewModel.getPage().getEnhancedImage()));
        }
        return Unit.INSTANCE;
    }
}
