/*
 * Coroutine body for BeneficiaireViewModel's updateState. It replaces the title and description in
 * the view model's uiState flow and keeps isLoading, beneficiaire and demandesEnCours as they
 * were. invoke takes a CoroutineScope and a continuation, creates a fresh instance through create
 * and runs it straight away, with no suspension.
 */
package app.pdd.beneficiaire;

import com.fendedex.espaceclient.app.pdd.beneficiaire.BeneficiaireViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;

@DebugMetadata(c = "com.fendedex.espaceclient.app.pdd.beneficiaire.BeneficiaireViewModel$updateState$1", f = "BeneficiaireViewModel.kt", l = {}, m = "invokeSuspend")
public final class BeneficiaireUpdateStateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String $description;
    public final String $title;
    public final BeneficiaireViewModel this$0;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BeneficiaireUpdateStateCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public BeneficiaireUpdateStateCoroutine(BeneficiaireViewModel beneficiaireViewModel, String str, String str2, Continuation<? super BeneficiaireUpdateStateCoroutine> continuation) {
        // Arity 2 covers the scope and the continuation, matching Function2.
        super(2, (Continuation) continuation);
        this.this$0 = beneficiaireViewModel;
        this.$title = str;
        this.$description = str2;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new BeneficiaireUpdateStateCoroutine(this.this$0, this.$title, this.$description, (Continuation) completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // The flow is read from the captured view model, so the update always targets that view
        // model's state.
        MutableStateFlow<BeneficiaireViewModelState> stateFlow = this.this$0.uiState;
        String str = this.$title;
        String str2 = this.$description;
        BeneficiaireViewModelState value;
        // Retry until the state is swapped atomically; mask 7 keeps the first three fields
        do {
            // The current state is reread on each pass. If another writer replaced it before
            // compareAndSet, the swap fails and the loop retries on the newer value, so that
            // writer's change is not lost.
            value = stateFlow.getValue();
        } while (!stateFlow.compareAndSet(value, value.copy(value.isLoading(), value.getBeneficiaire(), value.getDemandesEnCours(), str, str2)));
        return Unit.INSTANCE;
    }
}
