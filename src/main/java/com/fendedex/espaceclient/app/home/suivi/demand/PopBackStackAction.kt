/*
 * Pops one entry from the given Compose NavController; the respond screen uses it as its back
 * action.
 */
package com.fendedex.espaceclient.app.home.suivi.demand

import androidx.navigation.NavController

internal class PopBackStackAction(
    private val navController: NavController
) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
