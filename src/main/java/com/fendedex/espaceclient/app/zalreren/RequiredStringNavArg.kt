/*
 * Declares a navigation argument as a string, the same as StringNavArg.
 */
package com.fendedex.espaceclient.app.zalreren

object RequiredStringNavArg : (androidx.navigation.NavArgumentBuilder) -> Unit {
    override fun invoke(builder: androidx.navigation.NavArgumentBuilder) {
        builder.type = androidx.navigation.NavType.StringType
    }
}
