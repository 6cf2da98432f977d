/*
 * Declares a navigation argument that carries a boolean as a string, defaulting to "false" when
 * absent.
 */
package com.fendedex.espaceclient.app.psv.appointment

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

object BooleanNavArgumentConfig : (NavArgumentBuilder) -> Unit {
    override fun invoke(arg: NavArgumentBuilder) = with(arg) {
        type = NavType.StringType
        defaultValue = "false"
    }
}
