/*
 * Configures its navigation argument as NavType.StringType, so the value is read as a string.
 */
package com.fendedex.espaceclient.app.psv.appointment

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

object SpecialityNameArgument2: Function1<NavArgumentBuilder, Unit> {
    override fun invoke(p1: NavArgumentBuilder)
    {
        p1.type = NavType.StringType
    }
}
