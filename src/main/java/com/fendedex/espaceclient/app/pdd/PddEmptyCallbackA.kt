/*
 * Shared no-op callback, the default onBack of ConfirmationTopBar.
 */
package com.fendedex.espaceclient.app.pdd

class PddEmptyCallbackA : () -> Unit {

    override fun invoke() {}

    companion object {
        val instance = PddEmptyCallbackA()
    }
}
