/*
 * Sets a navigation argument's type to NavType.IntType, so the route segment is parsed as an Int.
 */
package com.fendedex.espaceclient.app.pdd

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

object StepArgument : (NavArgumentBuilder) -> Unit {
    override fun invoke(builder: NavArgumentBuilder) {
        builder.type = NavType.IntType
    }
}
