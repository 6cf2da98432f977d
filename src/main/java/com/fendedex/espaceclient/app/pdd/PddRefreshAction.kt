/*
 * Logs the refresh click when analytics is present, moves the step back to LandingRoute, then asks
 * the state holder to refresh.
 */
package com.fendedex.espaceclient.app.pdd

import app.analytics.wrapper.AnalyticsWrapper
import ui.state.HelpState

class PddRefreshAction(
    private val tracker: HelpState,
    private val viewModel: ArianeStepsHolder
) : () -> Unit {
    override fun invoke() {
        tracker.analytics?.trackEvent(AnalyticsWrapper.InteractionEvent.ON_CLIC_PDD_ACTUALISER)
        viewModel.currentStep.value = PddRoute.LandingRoute
        viewModel.stateHolder.refresh()
    }
}
