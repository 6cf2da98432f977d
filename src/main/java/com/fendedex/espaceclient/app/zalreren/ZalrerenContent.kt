/*
 * Draws the top bar for the navigation host, with a back icon that navigates up the stack.
 */
package com.fendedex.espaceclient.app.zalreren

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.navigation.compose.currentBackStackEntryAsState
import com.fendedex.espaceclient.app.ui.view.TopBar

@Composable
internal fun ZalrerenContent (host: ScrollResetController, onBack: () -> Unit) {
    val navBackStackEntry by host.navController.currentBackStackEntryAsState()
    val currentDestination = navBackStackEntry?.destination?.route
    // Only the "beneficiary" route hides the icon. A null route, before any entry exists, still
    // shows it.
    val canBack = currentDestination != "beneficiary"

    TopBar(
        state = host.verticalScroll,
        onCloseClick = onBack,
        onBackClick = DeepLinkHandler(host),
        showNavigationIcon = canBack,
    )
}
