/*
 * Applies a user-validated crop quadrangle to the current page, processes the page with the Genius
 * image processor, and stores the result on the view model. Whether processing succeeds or throws,
 * ReadyToValidate is posted with the page's enhanced image, so a failure does not leave the screen
 * waiting.
 */
package com.fendedex.espaceclient.app.demande.scan.processing;

import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

import com.geniusscansdk.core.Quadrangle;

import kotlin.jvm.functions.Function2;

import app.documents.Page;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

@DebugMetadata(c = "com.fendedex.espaceclient.app.demande.scan.processing.DemandeScanProcessingViewModel$onCroppingValidation$1", f = "DemandeScanProcessingViewModel.kt", l = {}, m = "invokeSuspend")
public final class DemandeScanProcessingCropValidation extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    // The crop chosen on screen, captured at construction and copied into each instance that
    // create builds.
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
    public final Object invoke(CoroutineScope obj, Continuation<? super Unit> obj2) {
        return ((DemandeScanProcessingCropValidation) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        DemandeScanProcessingViewModel demandeScanProcessingViewModel = this.viewModel;
        ResultKt.throwOnFailure(obj);
        try {
            // Setting the crop before processDocument means the processor receives the page with
            // this quadrangle rather than the one it held before.
            demandeScanProcessingViewModel.getPage().setQuadrangle(this.$quadrangle);
            // The returned page replaces the view model's page, and posting afterwards makes the
            // state carry the processed enhanced image.
            demandeScanProcessingViewModel.page = demandeScanProcessingViewModel.getGeniusImageProcessor().processDocument(demandeScanProcessingViewModel.getPage());
            demandeScanProcessingViewModel.getStateLiveData().postValue(new DemandeScanProcessingViewModel.ProcessingState.ReadyToValidate(demandeScanProcessingViewModel.getPage().getEnhancedImage()));
        } catch (Exception unused) {
            // On any Exception, the page becomes a copy of its current fields, including the
            // quadrangle if it was already set. The screen still gets ReadyToValidate with the
            // existing enhanced image.
            Page page = demandeScanProcessingViewModel.getPage();
            demandeScanProcessingViewModel.page = page.copy(page.getQuadrangle(), page.getDistortionCorrectionEnabled(), page.getOriginalImage(), page.getEnhancedImage(),
                    page.getCompressedImage(), page.getSizeBeforeGenius(), page.getSizeAfterGenius(), page.getSizeAfterCompression(),
                    page.getResolutionBeforeGenius(), page.getResolutionAfterGenius(), page.getResolutionAfterCompression(), page.getPageUuid());
            demandeScanProcessingViewModel.getStateLiveData().postValue(new DemandeScanProcessingViewModel.ProcessingState.ReadyToValidate(demandeScanProcessingViewModel.getPage().getEnhancedImage()));
        }
        return Unit.INSTANCE;
    }
}
