/*
 * Coroutine body that forwards a help item's groupe acte id to a link-click callback when the id
 * is present. create rebuilds the lambda with the same captured HelpContent and callback, and
 * invoke runs that fresh copy with Unit.
 */
package app.ui.expandable;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import app.zalreren.help.HelpContent;

@DebugMetadata(c = "com.fendedex.espaceclient.app.zalreren.sheets.help.MHModalBottomSheetHelpKt$MHModalBottomSheetHelp$2$1$2$1", f = "MHModalBottomSheetHelp.kt", l = {}, m = "invokeSuspend")
public final class HelpLinkContinuation extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final Function1<String, Unit> $onLinkClick;
    public final HelpContent $source;

    @Override
    public final Object invoke(CoroutineScope obj, Continuation<? super Unit> obj2) {
        return ((HelpLinkContinuation) (Object) create(obj, obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // The id is read when the coroutine runs, not when it is created, so the value current on
        // the HelpContent at that moment is the one sent.
        String str = this.$source.getGroupeActeId();
        // A null id sends nothing. For example, an id of "A1" calls onLinkClick("A1") exactly
        // once.
        if (str != null) {
            this.$onLinkClick.invoke(str);
        }
        return Unit.INSTANCE;
    }

    public HelpLinkContinuation(HelpContent helpContent, Function1<? super String, Unit> function1, Continuation<? super HelpLinkContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.$source = helpContent;
        // The cast only narrows the generic type, so no runtime check happens here.
        this.$onLinkClick = (Function1<String, Unit>) function1;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new HelpLinkContinuation(this.$source, this.$onLinkClick, (Continuation) continuation);
    }
}
