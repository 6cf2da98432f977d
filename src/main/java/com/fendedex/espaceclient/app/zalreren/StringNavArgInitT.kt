/*
 * Navigation argument builder that only marks the argument's type as NavType.StringType.
 */
package com.fendedex.espaceclient.app.zalreren

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

class StringNavArgInitT : (NavArgumentBuilder) -> Unit {

    override fun invoke(p1: NavArgumentBuilder) {
        p1.type = NavType.StringType
    }
}
