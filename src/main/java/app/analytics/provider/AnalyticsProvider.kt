package app.analytics.provider

import b1.m0_2

/**
 * Holds [instance], built by [m0_2.c] with a factory that creates an
 * [AnalyticsTracker] from null.
 */
class AnalyticsProvider {
    /**
     * Every invoke builds a fresh AnalyticsTracker with a null argument.
     */
    private object AnalyticsProviderFactory : () -> AnalyticsTracker {
        override fun invoke(): AnalyticsTracker = AnalyticsTracker(null)
    }

    companion object {
        @JvmField
        val instance = m0_2.c(AnalyticsProviderFactory)
    }
}
