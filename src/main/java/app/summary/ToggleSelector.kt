/*
 * Builds a keyframes animation spec from two offsets, reading the shared Boolean state on every
 * call, so the branch follows its current value.
 */
package app.summary

import androidx.compose.animation.core.keyframes
import androidx.compose.runtime.State
import androidx.compose.ui.unit.IntOffset

class ToggleSelector(
    val state: State<Boolean>
) : (IntOffset, IntOffset) -> Any {

    override fun invoke(first: IntOffset, second: IntOffset): Any {
        return if (state.value)
            keyframes(ColorKeyframes(first))
        else
            keyframes(ColorTransitionKeyframes(first, second))
    }
}
