/*
 * Handles the confirmation button: it logs a CLICK_DELAI_RETOUR interaction tagged with the
 * demand's care type and the "::reponse" suffix, then pops one back stack entry.
 */
package com.fendedex.espaceclient.app.home.suivi.demand

import app.analytics.wrapper.AnalyticsWrapper
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.findNavController

internal class ConfirmationDismissAction(
    private val fragment: SelteVoFragment,
    private val params: SelteVoArgs,
    private val composeView: ComposeView
) : () -> Unit {
    override fun invoke() {
        DemandInteractionEvent(
            fragment, AnalyticsWrapper.InteractionEvent.CLICK_DELAI_RETOUR, params.careType, "::reponse"
        ).invoke()
        // The controller comes from the host view's hierarchy, not from the Compose NavHost
        // controller used inside SelteVoNavHost.
        composeView.findNavController().popBackStack()
    }
}
