/*
 * Defines a singleton no-argument function whose invocation does nothing.
 */
package com.fendedex.espaceclient.app.ui.view

object DefaultAction: () -> Unit {
    override fun invoke() {

    }

}
