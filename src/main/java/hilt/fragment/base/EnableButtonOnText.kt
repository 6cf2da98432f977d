/*
 * Enables the button when the text's string form is non-empty.
 */
package hilt.fragment.base

import android.widget.Button

class EnableButtonOnText(val button: Button) : Function1<CharSequence?, Unit> {
    override fun invoke(s: CharSequence?) {
        button.isEnabled = s.toString().isNotEmpty()
    }
}
