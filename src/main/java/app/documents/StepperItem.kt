package app.documents

import com.fendedex.espaceclient.app.utils.view.State
import com.fendedex.espaceclient.app.utils.view.StepItemType

/**
 * One step of the stepper header. type and state are given by their 1-based position in
 * StepItemType and State.
 */
class StepperItem(type: Int, state: Int) {
    val type: StepItemType = StepItemType.entries[type - 1]
    val state: State = State.entries[state - 1]
}
