/*
 * Continuation object for the suspending redirect call in BaseSsoRedirectionViewModel. Its fields
 * hold the site, the target, the view model and a state label across a suspension. When it is
 * resumed it stores the result and calls redirect again with itself.
 */
package app.sso;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import app.documents.DemandeTarget;
import app.documents.Site;

@DebugMetadata(c = "com.fendedex.espaceclient.app.sso.BaseSsoRedirectionViewModel", f = "BaseSsoRedirectionViewModel.kt", l = {34}, m = "postTokenUrl")
public final class PostTokenUrlContinuation extends ContinuationImpl {
    public Site savedSite;
    public Object result;
    // The state label; its top bit is separate from the low bits that record the step.
    public int label;
    public BaseSsoRedirectionViewModel savedViewModel;
    public DemandeTarget savedTarget;
    public final BaseSsoRedirectionViewModel viewModel;

    public PostTokenUrlContinuation(BaseSsoRedirectionViewModel baseSsoRedirectionViewModel, Continuation<? super PostTokenUrlContinuation> continuation) {
        super((Continuation) continuation);
        this.viewModel = baseSsoRedirectionViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The result is stored first, then the sign bit is set on label, and only then is redirect
        // re-entered with null for both arguments, so this object carries everything the resumed
        // call needs.
        this.label |= Integer.MIN_VALUE;
        return BaseSsoRedirectionViewModel.redirect(this.viewModel, null, null, this);
    }
}
