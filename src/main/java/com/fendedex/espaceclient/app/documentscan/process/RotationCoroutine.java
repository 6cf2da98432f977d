/*
 * Rotates the current page's enhanced image for ScanProcessingViewModel, then posts a
 * ReadyToValidate state with that image. The page object is not replaced on success, so the posted
 * state carries the enhanced image the page already held. create and invoke build a new instance
 * carrying only the view model and run its body once with Unit.
 */
package com.fendedex.espaceclient.app.documentscan.process;

import app.analytics.wrapper.ScanService;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import app.documents.Page;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.fendedex.espaceclient.app.documentscan.process.ScanProcessingViewModel$onRotation$1", f = "ScanProcessingViewModel.kt", l = {}, m = "invokeSuspend")
public final class RotationCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object>
{
    public final ScanProcessingViewModel this$0;
    
    public RotationCoroutine(final ScanProcessingViewModel this_, final Continuation<? super RotationCoroutine> continuation) {
        super(2, (Continuation)continuation);
        this.this$0 = this_;
    }
    
    @Override
    public final Continuation<Unit> create(final Object value, final Continuation<?> continuation) {
        return (Continuation<Unit>)(Continuation)new RotationCoroutine(this.this$0, (Continuation)continuation);
    }
    
    @Override
    public final Object invoke(final CoroutineScope o, final Continuation<? super Unit> o2) {
        return ((RotationCoroutine)(Object)this.create((CoroutineScope)o, (Continuation)o2)).invokeSuspend(Unit.INSTANCE);
    }
    
    @Override
    public final Object invokeSuspend(final Object o) {
        // Rethrows a failed incoming result before any work starts.
        ResultKt.throwOnFailure(o);
        try {
            // Calling getClass only dereferences the processor: a null processor throws here and
            // lands in the catch block.
            this.this$0.getImageProcessor().getClass();
            // The enhanced image is both source and destination of the rotation
            ScanService.rotateImage(this.this$0.getPage().getEnhancedImage(), this.this$0.getPage().getEnhancedImage());
            this.this$0.getState().postValue(new ScanProcessingViewModel.UiState.ReadyToValidate(this.this$0.getPage().getEnhancedImage()));
        }
        catch (final Exception ex) {
            // The fallback swaps in a copy of the page with every field unchanged and still posts
            // ReadyToValidate, so the UI moves on whether or not the rotation succeeded.
            Page page = this.this$0.getPage();
            this.this$0.page = page.copy(page.getQuadrangle(), page.getDistortionCorrectionEnabled(), page.getOriginalImage(), page.getEnhancedImage(),
                    page.getCompressedImage(), page.getSizeBeforeGenius(), page.getSizeAfterGenius(), page.getSizeAfterCompression(),
                    page.getResolutionBeforeGenius(), page.getResolutionAfterGenius(), page.getResolutionAfterCompression(), page.getPageUuid());
            this.this$0.getState().postValue(new ScanProcessingViewModel.UiState.ReadyToValidate(this.this$0.getPage().getEnhancedImage()));
        }
        return Unit.INSTANCE;
    }
}
