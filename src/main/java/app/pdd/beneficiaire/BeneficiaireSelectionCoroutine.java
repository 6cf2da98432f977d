/*
 * Suspend lambda for a tap on a beneficiary row. If the row is already selected, it passes the
 * name and that beneficiary's noPersonneGarantie to onSelect; otherwise it passes the row index to
 * onIndexSelected. invoke builds a fresh copy through create, carrying every captured value, and
 * runs invokeSuspend at once. The body has no suspension point, so each run finishes in a single
 * step.
 */
package app.pdd.beneficiaire;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.fendedex.espaceclient.app.pdd.beneficiaire.BeneficiaireViewKt$BeneficiaireView$2$1$2$1$2$1", f = "BeneficiaireView.kt", l = {}, m = "invokeSuspend")
public final class BeneficiaireSelectionCoroutine extends SuspendLambda implements Function1<Object, Object> {
    public final int $index;
    public final boolean $isSelected;
    public final Function1<Integer, Unit> $onIndexSelected;
    public final Function2<String, String, Unit> $onSelect;
    public final UIPddBeneficiaire $state;
    public final String $name;

    @Override
    public final Object invoke(Object object) {
        // The argument is the completion continuation, and Unit is passed as the resume value.
        return ((BeneficiaireSelectionCoroutine) (Object) create((Continuation) object)).invokeSuspend(Unit.INSTANCE);
    }

    public BeneficiaireSelectionCoroutine(boolean isSelected, Function2<? super String, ? super String, Unit> onSelect, String name, UIPddBeneficiaire state, int index, Function1<? super Integer, Unit> onIndexSelected, Continuation<? super BeneficiaireSelectionCoroutine> continuation) {
        // Arity 1 matches Function1, whose only parameter is the continuation.
        super(1, (Continuation) continuation);
        this.$isSelected = isSelected;
        this.$onSelect = (Function2<String, String, Unit>) onSelect;
        this.$name = name;
        this.$state = state;
        this.$index = index;
        this.$onIndexSelected = (Function1<Integer, Unit>) onIndexSelected;
    }

    @Override
    public final Continuation<Unit> create(Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new BeneficiaireSelectionCoroutine(this.$isSelected, this.$onSelect, this.$name, this.$state, this.$index, this.$onIndexSelected, (Continuation) completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows when the value passed in is a failed Result, before either callback runs.
        ResultKt.throwOnFailure(obj);
        // Exactly one callback runs per invocation, chosen by the captured isSelected value.
        if (this.$isSelected) {
            // $index must be a valid position in state.getBeneficiaires() at the time this runs.
            this.$onSelect.invoke(this.$name, this.$state.getBeneficiaires().get(this.$index).getNoPersonneGarantie());
        } else {
            // The index is boxed so it can pass through the generic Function1.
            this.$onIndexSelected.invoke(new Integer(this.$index));
        }
        return Unit.INSTANCE;
    }
}
