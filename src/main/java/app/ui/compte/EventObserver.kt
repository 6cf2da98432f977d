package app.ui.compte

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import databinding.EditInformationsCodeFragmentBinding

/** The keyboard's Done key validates the SMS code while validation is enabled. */
class EventObserver(private val binding: EditInformationsCodeFragmentBinding) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE && binding.codeValidate.isEnabled) binding.codeValidate.performClick()
        return false
    }
}
