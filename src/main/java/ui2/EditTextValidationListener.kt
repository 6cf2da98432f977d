/*
 * Text-change callback that reports to the listener whether EditTextView.isValidInput accepts the
 * new text for the wrapped view.
 */
package ui2

import com.fendedex.espaceclient.app.utils.view.EditTextView

internal class EditTextValidationListener(
    private val listener: (Boolean) -> Unit,
    private val editTextView: EditTextView
) : (CharSequence?) -> Unit {
    override fun invoke(text: CharSequence?) {
        listener(EditTextView.isValidInput(editTextView, text))
    }
}
