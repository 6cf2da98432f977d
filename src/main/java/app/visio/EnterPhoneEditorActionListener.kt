/*
 * Lets the keyboard's Done key submit the phone screen by clicking visioBt, and does nothing while
 * the button is disabled.
 */
package app.visio

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import binding.VisioEnterPhoneBinding

internal class EnterPhoneEditorActionListener(private val binding: VisioEnterPhoneBinding) : TextView.OnEditorActionListener {

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE && binding.visioBt.isEnabled) binding.visioBt.performClick()
        // false keeps the action unconsumed, letting the default IME handling proceed.
        return false
    }
}
