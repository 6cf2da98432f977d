package com.fendedex.espaceclient.app.home.suivi.demand

internal class DemandAnalyticsEvent(
    private val fragment: SelteVoFragment,
    private val detailScreen: String?,
    private val idDemand: String,
) : () -> Unit {

    override fun invoke() {
        // A null detailScreen adds nothing, so the name is just the id: null and "42" give "42".
        val screenName = (detailScreen ?: "") + idDemand
        fragment.analyticsWrapper.logScreenViewWithSuffix(
            eventId = SCREEN_ID_DEMAND_DETAIL,
            screenName = screenName,
        )
    }

    private companion object {
        const val SCREEN_ID_DEMAND_DETAIL = 80
    }
}
