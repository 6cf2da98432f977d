/*
 * Argument builder block whose only effect is setting the type to NavType.StringType.
 */
package com.fendedex.espaceclient.app.zalreren

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

class StringNavArgInitU : (NavArgumentBuilder) -> Unit {

    override fun invoke(p1: NavArgumentBuilder) {
        p1.type = NavType.StringType
    }
}
