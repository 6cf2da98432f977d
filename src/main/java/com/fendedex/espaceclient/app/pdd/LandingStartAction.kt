package com.fendedex.espaceclient.app.pdd

import app.analytics.wrapper.AnalyticsWrapper
import com.fendedex.espaceclient.app.pdd.landing.LandingViewModel
import landing.LandingViewModelState
import ui.state.HelpState

/**
 * "Commencer" on the landing page: tracked, then the session decides the outcome (Primary when the
 * user is signed in, Secondary otherwise).
 */
class LandingStartAction(
    private val trackingHolder: HelpState,
    private val viewModel: LandingViewModel
) : () -> Unit {
    override fun invoke() {
        trackingHolder.analytics?.trackEvent(AnalyticsWrapper.InteractionEvent.ON_CLIC_PDD_COMMENCER)
        viewModel.uiState.value = LandingViewModelState(false, viewModel.authenticationRepository.fallback())
    }
}
