package com.fendedex.espaceclient.app.zalreren

import androidx.compose.foundation.gestures.scrollBy

/**
 * Run on a destination change: moves [ScrollResetController.verticalScroll] back by its current value.
 */
internal class DestinationChangedDelayJob(
    private val owner: ScrollResetController,
) {

    suspend fun run() {
        val state = owner.verticalScroll
        val end = 0
        val start = state.value
        // The delta is end minus start, so a start of 120 gives -120.
        state.scrollBy((end - start).toFloat())
    }
}
