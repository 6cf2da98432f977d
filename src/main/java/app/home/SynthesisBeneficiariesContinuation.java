/*
 * Holds the resume state of SynthesisViewModel's suspending beneficiaries fetch. Each resumption
 * records the result, flags label and re-enters mapBeneficiaries with this object.
 */
package app.home;

import app.coroutines.Continuation;
import app.coroutines.internal.DebugMetadata;
import app.coroutines.InterceptedContinuation;
import app.repository.profil.ProfileRepository;
import com.fendedex.espaceclient.app.home.tools.SynthesisViewModel;
import service.error.ServiceException;

import java.util.List;

@DebugMetadata(
        c = "com.fendedex.espaceclient.app.home.tools.SynthesisViewModel",
        f = "SynthesisViewModel.kt",
        l = {132, 132},
        m = "fetchBeneficiaries"
)

public final class SynthesisBeneficiariesContinuation extends InterceptedContinuation {
    public Object result;
    public SynthesisViewModel viewModel;
    public SynthesisViewModel currentViewModel;
    public ProfileRepository profileRepository;
    public List beneficiaries;
    public int label;
    public final SynthesisViewModel synthesisViewModel;

    public SynthesisBeneficiariesContinuation(SynthesisViewModel synthesisViewModel, Continuation<? super SynthesisBeneficiariesContinuation> continuation) {
        super(continuation);
        this.synthesisViewModel = synthesisViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) throws ServiceException {
        this.result = result;
        // OR-ing Integer.MIN_VALUE sets only the sign bit and keeps the low bits, so a label of 1
        // becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        // Passes null as the second argument and this continuation as the third, so
        // mapBeneficiaries receives the stored result and label.
        return SynthesisViewModel.mapBeneficiaries(this.synthesisViewModel, null, this);
    }
}
