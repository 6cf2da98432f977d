package com.fendedex.espaceclient.app.zalreren

/**
 * Leaves the navigation options unchanged.
 */
internal object EmptyNavOptions : (androidx.navigation.NavOptionsBuilder) -> Unit {
    /**
     * Used when errorCode is null or empty, leaving the back stack untouched.
     */
    override fun invoke(builder: androidx.navigation.NavOptionsBuilder) = Unit
}
