/*
 * Marks a navigation argument as NavType.StringType; no default value or nullability is set here.
 */
package com.fendedex.espaceclient.app.pdd

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

object StringNavArgumentConfigHolder : Function1<NavArgumentBuilder, Unit> {
    override fun invoke(it: NavArgumentBuilder) {
        it.type = NavType.StringType
    }
}
