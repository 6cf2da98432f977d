/*
 * Logs an "interaction" event when invoked, taking section and path from the event's screen tag
 * and appending the detail screen and request id to the path.
 */
package com.fendedex.espaceclient.app.home.suivi.demand

import app.analytics.wrapper.AnalyticsWrapper
import app.mapping.ConstantMappers.screenCategory
import app.mapping.ConstantMappers.screenPath

internal class DemandInteractionEvent(
    private val fragment: SelteVoFragment,
    private val tagEvent: AnalyticsWrapper.InteractionEvent,
    private val detailScreen: String?,
    private val idDemand: String,
) : () -> Unit {

    override fun invoke() {
        // A null detailScreen becomes empty, so the path then ends in idDemand alone.
        val detail = detailScreen ?: ""
        // The label falls back to the detail text only when the event's own screenName is empty.
        fragment.analytics.logInteraction(
            eventName = "interaction",
            screenSection = screenCategory(tagEvent.screenTag),
            screenName = screenPath(tagEvent.screenTag) + detail + idDemand,
            category = tagEvent.category,
            label = tagEvent.screenName.ifEmpty { detail },
            action = tagEvent.action,
        )
    }
}
