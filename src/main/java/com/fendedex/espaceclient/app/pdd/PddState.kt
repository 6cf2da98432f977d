package com.fendedex.espaceclient.app.pdd

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.compose.rememberNavController

/** The journey's navigation state, breadcrumb and current page under the names its screens use. */
typealias PddState = ArianeStepsHolder

typealias PddNavHost = ArianeStepsHolder

@Composable
fun rememberPddState(): PddState {
    val navController = rememberNavController()
    return remember(navController) { ArianeStepsHolder(navController, PddNavigationActions(navController)) }
}
