package app.rib.nav

import android.text.Editable
import android.text.TextWatcher
import androidx.recyclerview.widget.RecyclerView
import binding.RibEditPageTwoFragmentBinding

/**
 * Clears the field's error as soon as the user edits it again.
 */
class BicTextWatcher(private val binding: RibEditPageTwoFragmentBinding, holder: RecyclerView.ViewHolder) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        binding.bicLayoutText.error = null
    }
}
