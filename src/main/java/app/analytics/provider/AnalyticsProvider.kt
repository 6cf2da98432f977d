package app.analytics.provider

import androidx.compose.runtime.staticCompositionLocalOf

/**
 * Holds [instance], built by [staticCompositionLocalOf] with a factory that creates an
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
        val instance = staticCompositionLocalOf(AnalyticsProviderFactory)
    }
}
