/*
 * Sets a navigation argument's type to string and leaves its nullability and default value
 * untouched.
 */
package com.fendedex.espaceclient.app.zalreren

object OptionalStringNavArg : (androidx.navigation.NavArgumentBuilder) -> Unit {
    override fun invoke(builder: androidx.navigation.NavArgumentBuilder) {
        builder.type = androidx.navigation.NavType.StringType
    }

}
