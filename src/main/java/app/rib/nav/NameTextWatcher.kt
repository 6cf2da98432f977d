package app.rib.nav

import android.text.Editable
import android.text.TextWatcher
import re.RibEditPageOneFragmentBinding

/**
 * Clears the field's error as soon as the user edits it again.
 */
class NameTextWatcher(private val binding: RibEditPageOneFragmentBinding) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        binding.nameEditTextLayout.error = null
    }
}
