/*
 * Wraps a lambda as a function object, and invoke simply calls it.
 */
package com.fendedex.espaceclient.app.pdd

class PddCallbackInvoker(private val action: () -> Unit) : () -> Unit {
    override fun invoke() {
        action()
    }
}
