/*
 * Composable content lambda called with scaffold padding; it remembers a ZalrerenActionForwarder
 * keyed on the navigation actions and passes it, together with the scroll controller, back
 * callback and help sheet state, to NavigationHost.
 */
package com.fendedex.espaceclient.app.zalreren

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.zalreren.help.HelpBottomSheetState

internal class ZalrerenNavContent(private val navHost: ScrollResetController, private val viewModel: ZalrerenNavigationActions, private val onBack: () -> Unit, private val sharedState: HelpBottomSheetState) {

    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        val onError = remember(this.viewModel) { ZalrerenActionForwarder(this.viewModel) }
        NavigationHost(this.navHost, this.viewModel, this.onBack, this.sharedState, onError)
    }
}
