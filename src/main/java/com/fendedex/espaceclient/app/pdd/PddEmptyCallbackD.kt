/*
 * Shared no-op callback, the default onBack of ConfirmationScreen.
 */
package com.fendedex.espaceclient.app.pdd

class PddEmptyCallbackD : () -> Unit {

    override fun invoke() {}

    companion object {
        val instance = PddEmptyCallbackD()
    }
}
