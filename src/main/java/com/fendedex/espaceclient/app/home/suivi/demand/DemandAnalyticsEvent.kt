/*
 * Logs a screen view when invoked, tagged SCREEN_ID_DEMAND_DETAIL, with the optional detail screen
 * and request id as suffix.
 */
package com.fendedex.espaceclient.app.home.suivi.demand

internal class DemandAnalyticsEvent(
    private val fragment: SelteVoFragment,
    private val detailScreen: String?,
    private val idDemand: String,
) : () -> Unit {

    override fun invoke() {
        // A null detailScreen counts as empty, leaving just idDemand.
        val screenName = (detailScreen ?: "") + idDemand
        fragment.analytics.logScreenViewWithSuffix(
            screenTag = SCREEN_ID_DEMAND_DETAIL,
            suffix = screenName,
        )
    }

    private companion object {
        const val SCREEN_ID_DEMAND_DETAIL = 80
    }
}
