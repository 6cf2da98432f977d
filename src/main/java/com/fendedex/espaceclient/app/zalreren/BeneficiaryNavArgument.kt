/*
 * Configures a navigation argument builder so that the argument it describes is typed as a string.
 */
package com.fendedex.espaceclient.app.zalreren

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

internal object BeneficiaryNavArgument : (NavArgumentBuilder) -> Unit {
    override fun invoke(p1: NavArgumentBuilder) {
        p1.type = NavType.StringType
    }
}
