package com.fendedex.espaceclient.app.zalreren

/**
 * Sets the type of the `sousCategorieID` route argument.
 */
internal object SousCategorieIdArgument : (androidx.navigation.NavArgumentBuilder) -> Unit {
    override fun invoke(builder: androidx.navigation.NavArgumentBuilder) {
        // Same value as the other id arguments; change them together.
        builder.type = androidx.navigation.NavType.StringType
    }
}
