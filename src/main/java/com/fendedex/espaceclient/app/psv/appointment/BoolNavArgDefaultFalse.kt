/*
 * Declares a navigation argument typed as a string, not a boolean, whose default is the text
 * "false" when the route omits it.
 */
package com.fendedex.espaceclient.app.psv.appointment

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

internal object BoolNavArgDefaultFalse : (NavArgumentBuilder) -> Unit {
    override fun invoke(builder: NavArgumentBuilder) {
        builder.type = NavType.StringType
        builder.defaultValue = "false"
    }
}
