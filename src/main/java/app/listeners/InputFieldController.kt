package app.listeners

import android.widget.EditText

/**
 * A text field's controller, as the dispatchers see it: ClickDispatcher (index 0) clears its text
 * and reports it, FocusDispatcher (index 0) recomputes and applies its state on each focus change.
 */
interface InputFieldController {
    val editText: EditText?

    fun onCleared()

    fun computeState(): Any

    fun updateState(state: Any)
}
