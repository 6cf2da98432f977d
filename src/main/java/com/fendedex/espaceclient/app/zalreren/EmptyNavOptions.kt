package com.fendedex.espaceclient.app.zalreren

/**
 * Leaves the navigation options unchanged.
 */
internal object EmptyNavOptions : (x4.m0_2) -> Unit {
    /**
     * Used when errorCode is null or empty, leaving the back stack untouched.
     */
    override fun invoke(builder: x4.m0_2) = Unit
}
