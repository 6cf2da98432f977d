package app.ui.expandable;

import base.Unit;

import continuations.Continuation;

import coroutines.DebugMetadata;
import app.coroutines.FunctionLambdaImpl;

import app.ui.functional.Function1;
import app.ui.functional.ResultFunction2;

import app.zalreren.help.HelpContent;

import results.ResultUtils;

import scope.CoroutineScope;

/**
 * Coroutine body for a help link. It passes the help content's group id to the click callback.
 */
@DebugMetadata(c = "com.fendedex.espaceclient.app.zalreren.sheets.help.MHModalBottomSheetHelpKt$MHModalBottomSheetHelp$2$1$2$1", f = "MHModalBottomSheetHelp.kt", l = {}, m = "invokeSuspend")
public final class HelpLinkContinuation extends FunctionLambdaImpl implements ResultFunction2 {
    public final Function1<String, Unit> $onLinkClick;
    public final HelpContent $source;

    @Override
    public final Object invoke2(Object obj, Object obj2) {
        // Builds a fresh instance for each call; the captured source and callback are passed on
        // unchanged.
        return ((HelpLinkContinuation) (Object) create((CoroutineScope) obj, (Continuation<?>) (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultUtils.throwOnFailure(result);
        String str = this.$source.groupeActeId;
        // With no group id the click does nothing, and the callback is never called with null.
        if (str != null) {
            this.$onLinkClick.invoke(str);
        }
        return Unit.INSTANCE;
    }

    public HelpLinkContinuation(HelpContent helpContent, Function1<? super String, Unit> function1, Continuation<? super HelpLinkContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.$source = helpContent;
        this.$onLinkClick = (Function1<String, Unit>) function1;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new HelpLinkContinuation(this.$source, this.$onLinkClick, (Continuation) continuation);
    }
}
