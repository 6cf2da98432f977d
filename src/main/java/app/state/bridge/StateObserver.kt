/*
 * Writes each value the observed LiveData emits, null included, into the held MutableState.
 */
package app.state.bridge

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Observer

class StateObserver(
    val state: MutableState<Any?>
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        state.value = value
    }
}
