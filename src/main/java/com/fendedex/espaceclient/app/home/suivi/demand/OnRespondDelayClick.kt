/*
 * Starts the respond flow from the summary screen: it logs a CLICK_DELAI_REPONDRE interaction with
 * the care type and an empty suffix, then calls the respond navigation callback.
 */
package com.fendedex.espaceclient.app.home.suivi.demand

import app.analytics.wrapper.AnalyticsWrapper

internal class OnRespondDelayClick(
    private val fragment: SelteVoFragment,
    private val params: SelteVoArgs,
    private val callbacks: SelteVoNavActions
) : () -> Unit {
    override fun invoke() {
        DemandInteractionEvent(
            fragment, AnalyticsWrapper.InteractionEvent.CLICK_DELAI_REPONDRE, params.careType, ""
        ).invoke()
        callbacks.respondAction()
    }
}
