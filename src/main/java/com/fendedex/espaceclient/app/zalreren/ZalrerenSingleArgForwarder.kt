/*
 * Adapts a one-argument callback to the five-argument onSubmit, filling the last four arguments
 * with null.
 */
package com.fendedex.espaceclient.app.zalreren

class ZalrerenSingleArgForwarder(private val onSubmit: (String?, String?, String?, String?, String?) -> Unit) : (String?) -> Unit {

    override fun invoke(p1: String?) {
        onSubmit.invoke(p1, null, null, null, null)
    }
}
