package com.fendedex.espaceclient.app.documentscan.process;

import coroutines.DebugMetadata;
import app.coroutines.FunctionLambdaImpl;
import results.ProfessionalSpecialityKt;
import app.documents.Page;
import app.ui.functional.ResultFunction2;

import com.geniusscansdk.core.Quadrangle;

import unit.Unit;
import continuation.Continuation;

import scope.CoroutineScope;

/**
 * Coroutine body for cropping validation: it applies the user's quadrangle, reprocesses the page
 * and moves the UI to ReadyToValidate.
 */
@DebugMetadata(c = "com.fendedex.espaceclient.app.documentscan.process.ScanProcessingViewModel$onCroppingValidation$1", f = "ScanProcessingViewModel.kt", l = {}, m = "invokeSuspend")
public final class CroppingValidationCoroutine extends FunctionLambdaImpl implements ResultFunction2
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
        // Each run gets a fresh instance carrying the same view model and overlay. The scope
        // argument is unused.
        return (Continuation<Unit>)(Continuation)new CroppingValidationCoroutine(this.this$0, this.$overlay, (Continuation)continuation);
    }
    
    @Override
    public final Object invoke(final Object o, final Object o2) {
        return ((CroppingValidationCoroutine)(Object)this.create((CoroutineScope)o, (Continuation)o2)).invokeSuspend(Unit.INSTANCE);
    }
    
    @Override
    public final Object invokeSuspend(final Object o) {
        ProfessionalSpecialityKt.checkResult(o);
        try {
            // Set before processPage so processing uses the new crop. The quadrangle is already
            // written if processPage throws.
            this.this$0.getPage().quadrangle = this.$overlay;
            this.this$0.page = this.this$0.imageProcessor.processPage(this.this$0.getPage());
            this.this$0.state.k(new ScanProcessingViewModel.UiState.ReadyToValidate(this.this$0.getPage().enhancedImage));
        }
        catch (final Exception ex) {
            // Any failure still ends in ReadyToValidate, with the page rebuilt around its current
            // enhanced image. No error state is emitted.
            this.this$0.page = Page.copy$default(this.this$0.getPage(), null, this.this$0.getPage().enhancedImage, null, 4087);
            this.this$0.state.k(new ScanProcessingViewModel.UiState.ReadyToValidate(this.this$0.getPage().enhancedImage));
        }
        return Unit.INSTANCE;
    }
}
