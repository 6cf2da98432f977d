/*
 * Shared no-op callback, the default onCtaConseiller of ConfirmationScreen.
 */
package com.fendedex.espaceclient.app.pdd

class PddEmptyCallbackE : () -> Unit {

    override fun invoke() {}

    companion object {
        val instance = PddEmptyCallbackE()
    }
}
