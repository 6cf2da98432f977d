package com.fendedex.espaceclient.app.zalreren

/**
 * Sets the type of the `categorieID` route argument.
 */
internal object CategorieIdArgument : (androidx.navigation.NavArgumentBuilder) -> Unit {
    override fun invoke(builder: androidx.navigation.NavArgumentBuilder) {
        // Matches the `categorieID` placeholder type used by the other id arguments.
        builder.type = androidx.navigation.NavType.StringType
    }
}
