/*
 * Runs the crop confirmation for ScanProcessingViewModel: it stores the chosen quadrangle on the
 * current page, reprocesses the page, swaps the result into the view model and posts a
 * ReadyToValidate state carrying the enhanced image. create and invoke build a fresh instance with
 * the same view model and overlay and run its body.
 */
package com.fendedex.espaceclient.app.documentscan.process;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import app.documents.Page;
import kotlin.jvm.functions.Function2;

import com.geniusscansdk.core.Quadrangle;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.fendedex.espaceclient.app.documentscan.process.ScanProcessingViewModel$onCroppingValidation$1", f = "ScanProcessingViewModel.kt", l = {}, m = "invokeSuspend")
public final class CroppingValidationCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object>
{
    public final ScanProcessingViewModel this$0;
    public final Quadrangle $overlay;
    
    public CroppingValidationCoroutine(final ScanProcessingViewModel this_, final Quadrangle $overlay, final Continuation<? super CroppingValidationCoroutine> continuation) {
        super(2, (Continuation)continuation);
        this.this$0 = this_;
        this.$overlay = $overlay;
    }
    
    @Override
    public final Continuation<Unit> create(final Object value, final Continuation<?> continuation) {
        return (Continuation<Unit>)(Continuation)new CroppingValidationCoroutine(this.this$0, this.$overlay, (Continuation)continuation);
    }
    
    @Override
    public final Object invoke(final CoroutineScope o, final Continuation<? super Unit> o2) {
        return ((CroppingValidationCoroutine)(Object)this.create((CoroutineScope)o, (Continuation)o2)).invokeSuspend(Unit.INSTANCE);
    }
    
    @Override
    public final Object invokeSuspend(final Object o) {
        // Rethrows if the value passed in is a failed result; the body has no suspension points,
        // so it runs once straight through.
        ResultKt.throwOnFailure(o);
        try {
            // The quadrangle is set on the page object in place before processing, so it stays on
            // the page even if processDocument throws.
            this.this$0.getPage().setQuadrangle(this.$overlay);
            this.this$0.page = this.this$0.getImageProcessor().processDocument(this.this$0.getPage());
            this.this$0.getState().postValue(new ScanProcessingViewModel.UiState.ReadyToValidate(this.this$0.getPage().getEnhancedImage()));
        }
        catch (final Exception ex) {
            // On any exception the page is replaced by a copy with the same values, and
            // ReadyToValidate is posted with whatever enhanced image the page holds, so the screen
            // gets a state on both paths.
            Page page = this.this$0.getPage();
            this.this$0.page = page.copy(page.getQuadrangle(), page.getDistortionCorrectionEnabled(), page.getOriginalImage(), page.getEnhancedImage(),
                    page.getCompressedImage(), page.getSizeBeforeGenius(), page.getSizeAfterGenius(), page.getSizeAfterCompression(),
                    page.getResolutionBeforeGenius(), page.getResolutionAfterGenius(), page.getResolutionAfterCompression(), page.getPageUuid());
            this.this$0.getState().postValue(new ScanProcessingViewModel.UiState.ReadyToValidate(this.this$0.getPage().getEnhancedImage()));
        }
        return Unit.INSTANCE;
    }
}
