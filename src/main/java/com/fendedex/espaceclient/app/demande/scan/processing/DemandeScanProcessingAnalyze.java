package com.fendedex.espaceclient.app.demande.scan.processing;

import a3.ResultKt;

import app.coroutines.DebugMetadata;
import app.coroutines.SuspendLambda;

import app.ui.functional.Function2;

import app.documents.Page;

import ul.Unit;

import yl.Continuation;

/**
 * Runs processing on the current page and always ends by posting ReadyToValidate, whether
 * processing succeeds or fails.
 */
@DebugMetadata(c = "com.fendedex.espaceclient.app.demande.scan.processing.DemandeScanProcessingViewModel$onAnalyze$1", f = "DemandeScanProcessingViewModel.kt", l = {}, m = "invokeSuspend")
public final class DemandeScanProcessingAnalyze extends SuspendLambda implements Function2 {
    public final DemandeScanProcessingViewModel viewModel;

    public DemandeScanProcessingAnalyze(DemandeScanProcessingViewModel demandeScanProcessingViewModel, Continuation<? super DemandeScanProcessingAnalyze> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = demandeScanProcessingViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new DemandeScanProcessingAnalyze(this.viewModel, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DemandeScanProcessingAnalyze) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        DemandeScanProcessingViewModel demandeScanProcessingViewModel = this.viewModel;
        ResultKt.throwOnFailure(obj);
        try {
            // The quadrangle is cleared before process, so no crop set earlier is passed on; the
            // crop validation path sets one instead.
            demandeScanProcessingViewModel.getPage().quadrangle = null;
            // The page is replaced by the processor's result, so the following getPage reads the
            // processed page and its enhanced image.
            demandeScanProcessingViewModel.page = demandeScanProcessingViewModel.geniusImageProcessor.process(demandeScanProcessingViewModel.getPage());
            demandeScanProcessingViewModel.stateLiveData.postValue(new DemandeScanProcessingViewModel.ProcessingState.ReadyToValidate(demandeScanProcessingViewModel.getPage().enhancedImage));
        } catch (Exception unused) {
            // On any exception the page becomes a copy built with its current enhanced image, and
            // ReadyToValidate is posted as on success, so the screen always receives a state.
            demandeScanProcessingViewModel.page = Page.copy$default(demandeScanProcessingViewModel.getPage(), null, demandeScanProcessingViewModel.getPage().enhancedImage, null, 4087);
            demandeScanProcessingViewModel.stateLiveData.postValue(new DemandeScanProcessingViewModel.ProcessingState.ReadyToValidate(demandeScanProcessingViewModel.getPage().enhancedImage));
        }
        return Unit.INSTANCE;
    }
}
