/*
 * Navigation callbacks: one opens "respond", the other opens "confirmation" after popping
 * "details" and everything above it.
 */
package com.fendedex.espaceclient.app.home.suivi.demand

import androidx.navigation.NavHostController

internal class SelteVoNavActions(navController: NavHostController) {
    val respondAction: () -> Unit = { navController.navigate("respond") }
    val confirmationAction: () -> Unit = {
        navController.navigate("confirmation", NavigateToDetails)
    }
}
