package com.fendedex.espaceclient.app.demande.scan.processing;

import a3.ResultKt;

import app.coroutines.DebugMetadata;
import app.coroutines.SuspendLambda;

import com.geniusscansdk.core.Quadrangle;

import app.ui.functional.Function2;

import app.documents.Page;

import ul.Unit;

import yl.Continuation;

/**
 * Applies the quadrangle the user validated, reprocesses the page, and posts ReadyToValidate
 * whether processing succeeds or fails.
 */
@DebugMetadata(c = "com.fendedex.espaceclient.app.demande.scan.processing.DemandeScanProcessingViewModel$onCroppingValidation$1", f = "DemandeScanProcessingViewModel.kt", l = {}, m = "invokeSuspend")
public final class DemandeScanProcessingCropValidation extends SuspendLambda implements Function2 {
    public final Quadrangle $quadrangle;
    public final DemandeScanProcessingViewModel viewModel;

    public DemandeScanProcessingCropValidation(DemandeScanProcessingViewModel demandeScanProcessingViewModel, Quadrangle quadrangle, Continuation<? super DemandeScanProcessingCropValidation> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = demandeScanProcessingViewModel;
        this.$quadrangle = quadrangle;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new DemandeScanProcessingCropValidation(this.viewModel, this.$quadrangle, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DemandeScanProcessingCropValidation) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        DemandeScanProcessingViewModel demandeScanProcessingViewModel = this.viewModel;
        ResultKt.throwOnFailure(obj);
        try {
            // The quadrangle is stored on the page before process, which receives only the page,
            // so this is how the crop reaches it.
            demandeScanProcessingViewModel.getPage().quadrangle = this.$quadrangle;
            demandeScanProcessingViewModel.page = demandeScanProcessingViewModel.geniusImageProcessor.process(demandeScanProcessingViewModel.getPage());
            // getPage is read again after the assignment above, so the posted image is the
            // processed one, not the one before processing.
            demandeScanProcessingViewModel.stateLiveData.postValue(new DemandeScanProcessingViewModel.ProcessingState.ReadyToValidate(demandeScanProcessingViewModel.getPage().enhancedImage));
        } catch (Exception unused) {
            // On any exception the page becomes a copy built with its current enhanced image, and
            // the same ReadyToValidate is posted, so the screen is never left without a new state.
            demandeScanProcessingViewModel.page = Page.copy$default(demandeScanProcessingViewModel.getPage(), null, demandeScanProcessingViewModel.getPage().enhancedImage, null, 4087);
            demandeScanProcessingViewModel.stateLiveData.postValue(new DemandeScanProcessingViewModel.ProcessingState.ReadyToValidate(demandeScanProcessingViewModel.getPage().enhancedImage));
        }
        return Unit.INSTANCE;
    }
}
