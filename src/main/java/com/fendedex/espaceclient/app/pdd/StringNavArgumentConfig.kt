/*
 * Declares a navigation argument's type as NavType.StringType, leaving the other builder
 * properties untouched.
 */
package com.fendedex.espaceclient.app.pdd

import androidx.navigation.NavType
import androidx.navigation.NavArgumentBuilder

object StringNavArgumentConfig : Function1<NavArgumentBuilder, Unit> {
    override fun invoke(it: NavArgumentBuilder) {
        it.type = NavType.StringType
    }
}
