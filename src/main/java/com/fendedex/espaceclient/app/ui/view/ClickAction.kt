/*
 * Function object that forwards each invocation to the wrapped onClick callback.
 */
package com.fendedex.espaceclient.app.ui.view

class ClickAction(val onClick: () -> Unit) : () -> Unit {
    override fun invoke() {
        onClick()
    }
}
