/*
 * Gives the simulator a ScrollResetController built from a scroll state, a nav controller and a
 * coroutine scope. By default each is remembered in the caller's composition, and callers may pass
 * their own.
 */
package com.fendedex.espaceclient.app.zalreren

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import kotlinx.coroutines.CoroutineScope

/** A ScrollResetController kept across recompositions for these scroll state, controller and scope. */
@Composable
internal fun rememberScrollResetController(
    verticalScroll: ScrollState = rememberScrollState(),
    navController: NavHostController = rememberNavController(),
    coroutineScope: CoroutineScope = rememberCoroutineScope(),
): ScrollResetController =
    remember(verticalScroll, navController, coroutineScope) {
        // A new controller is built only when one of the three inputs is a different instance.
        ScrollResetController(verticalScroll, navController, coroutineScope)
    }
