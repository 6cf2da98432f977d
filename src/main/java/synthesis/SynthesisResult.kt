/*
 * Success wrapper that carries one computed Synthesis.
 */
package synthesis

sealed class SynthesisResult {
    data class SynthesisSuccess(
        val synthesis: Synthesis,
    ) : SynthesisResult()
}
