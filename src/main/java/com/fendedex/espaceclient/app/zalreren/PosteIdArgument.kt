package com.fendedex.espaceclient.app.zalreren

/**
 * Sets the type of the `posteId` route argument.
 */
internal object PosteIdArgument : (androidx.navigation.NavArgumentBuilder) -> Unit {
    override fun invoke(builder: androidx.navigation.NavArgumentBuilder) {
        // Same value as the other id arguments; change them together.
        builder.type = androidx.navigation.NavType.StringType
    }
}
