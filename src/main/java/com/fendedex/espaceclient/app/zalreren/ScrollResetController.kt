package com.fendedex.espaceclient.app.zalreren

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import l0.x2_2

/**
 * Launches a job in [coroutineScope] each time the navigation destination changes.
 */
internal class ScrollResetController(
    val verticalScroll: x2_2,
    val navController: x4.i0_2,
    val coroutineScope: CoroutineScope
) {
    init {
        // Registered once, in init, for each instance built.
        navController.b(object : x4.l_2.b_2 {
            override fun a(
                controller: x4.l_2,
                destination: x4.b0_2
            ) {
                // Controller and destination are ignored; every call launches a fresh job in
                // coroutineScope.
                coroutineScope.launch(block = DestinationChangedDelayJob(this@ScrollResetController))
            }
        })
    }
}
