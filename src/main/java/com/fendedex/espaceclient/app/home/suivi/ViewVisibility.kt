package com.fendedex.espaceclient.app.home.suivi

import android.view.View

/** Hides the view without keeping its room. */
fun View.gone() {
    visibility = View.GONE
}

/** Shows the view when the condition holds, else hides it without keeping its room. */
inline fun View.visibleIf(condition: () -> Boolean) {
    visibility = if (condition()) View.VISIBLE else View.GONE
}
