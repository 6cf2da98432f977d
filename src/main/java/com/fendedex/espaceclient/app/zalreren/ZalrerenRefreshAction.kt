/*
 * Hides the help sheet first, then navigates to the care tree root through the shared actions.
 */
package com.fendedex.espaceclient.app.zalreren

import app.zalreren.help.HelpBottomSheetState

internal class ZalrerenRefreshAction(
    private val viewModel: HelpBottomSheetState,
    private val actions: ZalrerenNavigationActions
) : () -> Unit {
    override fun invoke() {
        viewModel.hideHelpSheet()
        actions.arborescenceRootAction()
    }
}
