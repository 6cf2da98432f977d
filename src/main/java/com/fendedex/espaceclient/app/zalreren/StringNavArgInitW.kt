/*
 * Navigation argument builder that only sets the argument's type to NavType.StringType.
 */
package com.fendedex.espaceclient.app.zalreren

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

class StringNavArgInitW : (NavArgumentBuilder) -> Unit {

    override fun invoke(p1: NavArgumentBuilder) {
        p1.type = NavType.StringType
    }
}
