package app.listeners

import android.widget.EditText

/** A screen part holding a password field whose mask ViewClickHandler (kind 0) toggles. */
interface PasswordFieldHolder {
    val field: EditText?

    fun refresh()
}
