package com.fendedex.espaceclient.app.demande.scan.processing;

import a3.ResultKt;

import app.coroutines.DebugMetadata;
import app.coroutines.SuspendLambda;

import app.ui.functional.Function2;

import app.documents.ImageFile;
import app.documents.Page;

import ul.Unit;

import app.analytics.wrapper.ScanService;

import yl.Continuation;

/**
 * Rotates the current page's enhanced image and posts ReadyToValidate with it, on success or
 * failure.
 */
@DebugMetadata(c = "com.fendedex.espaceclient.app.demande.scan.processing.DemandeScanProcessingViewModel$onRotation$1", f = "DemandeScanProcessingViewModel.kt", l = {}, m = "invokeSuspend")
public final class DemandeScanProcessingRotation extends SuspendLambda implements Function2 {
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
    public final Object invoke(Object obj, Object obj2) {
        return ((DemandeScanProcessingRotation) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        DemandeScanProcessingViewModel demandeScanProcessingViewModel = this.viewModel;
        ResultKt.throwOnFailure(obj);
        try {
            ImageFile imageFile = demandeScanProcessingViewModel.getPage().enhancedImage;
            // The enhanced image is passed as both arguments, unlike the capture step, so the page
            // keeps the same ImageFile and is not reassigned on success.
            ScanService.rotateImage(imageFile, imageFile);
            demandeScanProcessingViewModel.stateLiveData.postValue(new DemandeScanProcessingViewModel.ProcessingState.ReadyToValidate(demandeScanProcessingViewModel.getPage().enhancedImage));
        } catch (Exception unused) {
            // On any exception the page becomes a copy built with its current enhanced image, and
            // ReadyToValidate is still posted so the screen always gets a state.
            demandeScanProcessingViewModel.page = Page.copy$default(demandeScanProcessingViewModel.getPage(), null, demandeScanProcessingViewModel.getPage().enhancedImage, null, 4087);
            demandeScanProcessingViewModel.stateLiveData.postValue(new DemandeScanProcessingViewModel.ProcessingState.ReadyToValidate(demandeScanProcessingViewModel.getPage().enhancedImage));
        }
        return Unit.INSTANCE;
    }
}
