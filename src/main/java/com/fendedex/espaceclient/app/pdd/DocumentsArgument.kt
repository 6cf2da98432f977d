/*
 * Sets a navigation argument's type to NavType.StringType when used as a navArgument builder
 * block.
 */
package com.fendedex.espaceclient.app.pdd

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

object DocumentsArgument : (NavArgumentBuilder) -> Unit {
    override fun invoke(builder: NavArgumentBuilder) {
        builder.type = NavType.StringType
    }
}
