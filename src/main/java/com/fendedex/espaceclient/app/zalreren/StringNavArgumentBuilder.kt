package com.fendedex.espaceclient.app.zalreren

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

/**
 * Constructeur partagé définissant le type d'un argument de navigation.
 */
internal object StringNavArgumentBuilder : (NavArgumentBuilder) -> Unit {
    override fun invoke(builder: NavArgumentBuilder) {
        // This is one shared object, so every argument built with it gets the same type.
        builder.type = NavType.StringType
    }
}
