package ui

import visioflow.VisioFlowFragment

/**
 * Base of the SMS code step of the teleconsultation flow, told of each call's end.
 */
abstract class BaseVisioFragment : VisioFlowFragment() {
    /** The call has ended: the screen stops showing it as running. */
    open fun stopLoading() {}

    /** The code was refused or could not be sent. */
    abstract fun showError()

    /** Sends the code again. */
    abstract fun retry()
}
