/*
 * Navigation argument setup that declares the argument's type as String.
 */
package com.fendedex.espaceclient.app.pdd

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

val StringNavArgBuilder: (NavArgumentBuilder) -> Unit = { navArgument ->
    navArgument.type = NavType.StringType
}
