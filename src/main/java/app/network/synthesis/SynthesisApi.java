/*
 * Declares two suspend-style calls, each keyed by a beneficiary id string. One posts a
 * SynthesisDTO and yields a SynthesisResult, and the other fetches a SemesterResult.
 */
package app.network.synthesis;

import com.fendedex.espaceclient.data.dto.synthesis.SynthesisDTO;

import kotlin.coroutines.Continuation;

import synthesis.SemesterResult;
import synthesis.SynthesisResult;

public interface SynthesisApi {
    Object postSynthesis(String idRcuBeneficiaire, SynthesisDTO body,
                         Continuation<? super SynthesisResult> continuation);

    Object fetchSemesters(String idRcuBeneficiaire, Continuation<? super SemesterResult> continuation);
}
