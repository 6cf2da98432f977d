package app.analytics.provider

import app.analytics.wrapper.AnalyticsWrapper

/**
 * What the appointment screens log through; without a wrapper nothing is logged.
 */
class AnalyticsTracker(val wrapper: AnalyticsWrapper?) {

    /** An interaction on the "where to consult" screen (tag 109), under [label]. */
    fun track(label: String) {
        wrapper?.logInteractionWithScreen("interaction", 109, "outil_parcours_soin_de_ville", label, label)
    }
}
