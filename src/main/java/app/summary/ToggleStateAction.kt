/*
 * Flips a shared boolean state each time it is invoked as a function.
 */
package app.summary

import androidx.compose.runtime.MutableState

class ToggleStateAction(
    private val state: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        state.value = !state.value
    }
}
