/*
 * Defines a singleton no-argument function that does nothing when invoked.
 */
package com.fendedex.espaceclient.app.ui.view

object DefaultOnClick : () -> Unit {
    override fun invoke() {

    }
}
