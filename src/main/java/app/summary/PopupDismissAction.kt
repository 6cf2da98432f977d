/*
 * Keyboard action handler that always falls back to the default Done IME behaviour.
 */
package app.summary

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.text.input.ImeAction

internal object PopupDismissAction: (KeyboardActionScope) -> Unit {
    override fun invoke(p1: KeyboardActionScope) {
        p1.defaultKeyboardAction(ImeAction.Done)
    }
}
