package com.fendedex.espaceclient.app.demande.scan.capture

/**
 * Step and user-choice numbers of the scan flow, as StepState.navigateToStep reads them.
 */
object Step {
    /** The capture step, the first of the flow. */
    const val SCAN = 1

    /** From the capture step, this choice skips processing and goes straight to step 3. */
    const val SELECTION = 3
}
