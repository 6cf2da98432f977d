package com.fendedex.espaceclient.app.zalreren

/**
 * Run on a destination change: moves [ZalrerenStateHolder.scrollState] back by its current value.
 */
internal class DestinationChangedDelayJob(
    private val owner: ZalrerenStateHolder,
) {

    suspend fun run() {
        val state = owner.scrollState
        val end = 0
        val start = state.e()
        // The delta is end minus start, so a start of 120 gives -120.
        m0.o0_2.c(state, end - start)
    }
}
