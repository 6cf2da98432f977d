/*
 * Inverts a shared Compose Boolean state each time the action is invoked.
 */
package app.ui.state

import androidx.compose.runtime.MutableState

class ToggleFlagAction(private val flag: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        flag.value = !flag.value
    }
}
