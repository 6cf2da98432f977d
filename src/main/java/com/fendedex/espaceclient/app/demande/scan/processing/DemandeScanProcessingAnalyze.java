/*
 * Runs automatic processing on the current scan page. It clears the page's crop quadrangle, sends
 * the page through the Genius image processor, and stores the returned page on the view model.
 * Whether processing succeeds or throws, the screen then receives ReadyToValidate with the page's
 * enhanced image, so a failure still lets it move on to validation.
 */
package com.fendedex.espaceclient.app.demande.scan.processing;

import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

import app.documents.Page;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

@DebugMetadata(c = "com.fendedex.espaceclient.app.demande.scan.processing.DemandeScanProcessingViewModel$onAnalyze$1", f = "DemandeScanProcessingViewModel.kt", l = {}, m = "invokeSuspend")
public final class DemandeScanProcessingAnalyze extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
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
    public final Object invoke(CoroutineScope obj, Continuation<? super Unit> obj2) {
        return ((DemandeScanProcessingAnalyze) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        DemandeScanProcessingViewModel demandeScanProcessingViewModel = this.viewModel;
        ResultKt.throwOnFailure(obj);
        try {
            // Clearing the quadrangle must come before processDocument, because the processor
            // receives this same page object with no crop set.
            demandeScanProcessingViewModel.getPage().setQuadrangle(null);
            // The processed page replaces the view model's page, so the state posted next reads
            // the enhanced image from the new page.
            demandeScanProcessingViewModel.page = demandeScanProcessingViewModel.getGeniusImageProcessor().processDocument(demandeScanProcessingViewModel.getPage());
            demandeScanProcessingViewModel.getStateLiveData().postValue(new DemandeScanProcessingViewModel.ProcessingState.ReadyToValidate(demandeScanProcessingViewModel.getPage().getEnhancedImage()));
        } catch (Exception unused) {
            // On any Exception, the page is replaced by a copy built from its own current values,
            // with the same uuid. ReadyToValidate is then posted with whatever enhanced image the
            // page already held.
            Page page = demandeScanProcessingViewModel.getPage();
            demandeScanProcessingViewModel.page = page.copy(page.getQuadrangle(), page.getDistortionCorrectionEnabled(), page.getOriginalImage(), page.getEnhancedImage(),
                    page.getCompressedImage(), page.getSizeBeforeGenius(), page.getSizeAfterGenius(), page.getSizeAfterCompression(),
                    page.getResolutionBeforeGenius(), page.getResolutionAfterGenius(), page.getResolutionAfterCompression(), page.getPageUuid());
            demandeScanProcessingViewModel.getStateLiveData().postValue(new DemandeScanProcessingViewModel.ProcessingState.ReadyToValidate(demandeScanProcessingViewModel.getPage().getEnhancedImage()));
        }
        return Unit.INSTANCE;
    }
}
