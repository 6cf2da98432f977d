/*
 * Invokable that forwards a no-argument call to PddNavHost.showConfirmation, so it can be passed
 * as a callback.
 */
package com.fendedex.espaceclient.app.pdd

class ShowConfirmationAction(
    private val receiver: PddNavHost,
) : () -> Unit {
    override fun invoke() {
        receiver.showConfirmation()
    }
}
