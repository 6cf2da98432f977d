/*
 * Text watcher that lets PhoneInputView reformat the phone number after each edit. Before a change
 * it records the cursor position and the text length. After the change it passes those saved
 * values, with the binding, to owner.updateFormattedNumber.
 */
package ui2

import android.text.Editable
import android.text.TextWatcher
import com.fendedex.espaceclient.app.utils.view.PhoneInputView
import binding.PhoneInputViewBinding

internal class PhoneTextWatcher(
    private val inputViewBinding: PhoneInputViewBinding,
    private val owner: PhoneInputView
) : TextWatcher {
    private var cursorPosition = 0

    private var oldLength = 0
    override fun afterTextChanged(sequence: Editable?) {
        owner.updateFormattedNumber(
            inputViewBinding,
            oldLength,
            cursorPosition
        )
    }

    override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {
        // Captured before the edit, because afterTextChanged sees only the updated text.
        cursorPosition = inputViewBinding.phoneEditText.selectionStart
        oldLength = inputViewBinding.phoneEditText.text?.length ?: 0
    }

    override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {}
}
