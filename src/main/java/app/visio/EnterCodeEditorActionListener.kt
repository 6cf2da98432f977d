/*
 * Makes the keyboard's Done action press visioBt, but only while that button is enabled.
 */
package app.visio

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import binding.VisioEnterPhoneBinding

internal class EnterCodeEditorActionListener(private val binding: VisioEnterPhoneBinding) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE && binding.visioBt.isEnabled) binding.visioBt.performClick()
        // Returning false leaves the action unconsumed, so the framework's default Done handling
        // still runs.
        return false
    }
}
