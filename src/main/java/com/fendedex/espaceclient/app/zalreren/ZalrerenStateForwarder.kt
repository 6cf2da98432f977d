/*
 * Same adaptation: the given value becomes onSubmit's first argument, with null for the other
 * four.
 */
package com.fendedex.espaceclient.app.zalreren

class ZalrerenStateForwarder(private val onSubmit: (String?, String?, String?, String?, String?) -> Unit) : (String?) -> Unit {
    override fun invoke(p1: String?) {
        this.onSubmit.invoke(p1, null, null, null, null)
    }
}
