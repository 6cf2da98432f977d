/*
 * Argument builder block whose only effect is declaring the argument as NavType.StringType.
 */
package com.fendedex.espaceclient.app.zalreren

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

class StringNavArgInitS : (NavArgumentBuilder) -> Unit {

    override fun invoke(p1: NavArgumentBuilder) {
        p1.type = NavType.StringType
    }
}
