/*
 * On construction, registers a listener on the NavHostController that starts a
 * DestinationChangedDelayJob in the given scope on each destination change; the job gets this
 * controller, whose public fields expose the scroll state, controller and scope.
 */
package com.fendedex.espaceclient.app.zalreren

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.foundation.ScrollState
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavHostController

/**
 * Launches a job in [coroutineScope] each time the navigation destination changes.
 */
internal class ScrollResetController(
    val verticalScroll: ScrollState,
    val navController: NavHostController,
    val coroutineScope: CoroutineScope
) {
    init {
        // If the controller already has a current destination, the listener is called at once, so
        // a job also starts during construction.
        navController.addOnDestinationChangedListener(object : NavController.OnDestinationChangedListener {
            override fun onDestinationChanged(
                controller: NavController,
                destination: NavDestination,
                arguments: android.os.Bundle?
            ) {
                coroutineScope.launch { DestinationChangedDelayJob(this@ScrollResetController).run() }
            }
        })
    }
}
