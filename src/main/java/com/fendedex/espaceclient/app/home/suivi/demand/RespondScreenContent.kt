/*
 * Draws the respond destination: it collects the respond view model's state and wires
 * RespondViewRoute with the demand id, a back action on the inner NavController, the confirmation
 * callback for successful submits, and two analytics helpers sharing the care type.
 */
package com.fendedex.espaceclient.app.home.suivi.demand

import app.analytics.wrapper.AnalyticsWrapper
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.navigation.NavController
import com.fendedex.espaceclient.app.home.suivi.demand.respond.RespondViewRoute

@Composable
internal fun RespondScreenContent(
    fragment: SelteVoFragment,
    params: SelteVoArgs,
    callbacks: SelteVoNavActions,
    navController: NavController
) {
    val state by fragment.respondViewModel.state.collectAsState()
    val idDemand = params.idDemand

    RespondViewRoute(
        demandId = idDemand,
        state = state,
        onBack = PopBackStackAction(navController),
        onSubmitSuccess = callbacks.confirmationAction,
        analyticsWrapper = DemandAnalyticsEvent(fragment, params.careType, "::reponse"),
        analyticsInteraction = DemandInteractionEvent(
            fragment, AnalyticsWrapper.InteractionEvent.CLICK_DELAI_REPONDRE, params.careType, "::reponse::confirmation"
        )
    )
}
