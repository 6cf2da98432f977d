package com.fendedex.espaceclient.app.documentscan.process;

import app.analytics.wrapper.ScanService;
import coroutines.DebugMetadata;
import app.coroutines.FunctionLambdaImpl;
import results.ProfessionalSpecialityKt;
import app.documents.Page;
import app.ui.functional.ResultFunction2;

import unit.Unit;
import continuation.Continuation;

import scope.CoroutineScope;

/**
 * Coroutine body for rotation: it rotates the page's enhanced image in place and emits
 * ReadyToValidate again.
 */
@DebugMetadata(c = "com.fendedex.espaceclient.app.documentscan.process.ScanProcessingViewModel$onRotation$1", f = "ScanProcessingViewModel.kt", l = {}, m = "invokeSuspend")
public final class RotationCoroutine extends FunctionLambdaImpl implements ResultFunction2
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
    public final Object invoke(final Object o, final Object o2) {
        return ((RotationCoroutine)(Object)this.create((CoroutineScope)o, (Continuation)o2)).invokeSuspend(Unit.INSTANCE);
    }
    
    @Override
    public final Object invokeSuspend(final Object o) {
        ProfessionalSpecialityKt.checkResult(o);
        try {
            // Dereferences imageProcessor. If it is null, the NullPointerException goes to the
            // catch path.
            this.this$0.imageProcessor.getClass();
            // The enhanced image is both source and destination of the rotation
            ScanService.rotateImage(this.this$0.getPage().enhancedImage, this.this$0.getPage().enhancedImage);
            // Emitted after the rotation, so observers read the rotated pixels from the same
            // image.
            this.this$0.state.k(new ScanProcessingViewModel.UiState.ReadyToValidate(this.this$0.getPage().enhancedImage));
        }
        catch (final Exception ex) {
            // On any failure the page is rebuilt around its current enhanced image, and the UI
            // still reaches ReadyToValidate, never an error state.
            this.this$0.page = Page.copy$default(this.this$0.getPage(), null, this.this$0.getPage().enhancedImage, null, 4087);
            this.this$0.state.k(new ScanProcessingViewModel.UiState.ReadyToValidate(this.this$0.getPage().enhancedImage));
        }
        return Unit.INSTANCE;
    }
}
