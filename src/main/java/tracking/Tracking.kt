package tracking

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.analytics.provider.AnalyticsProvider
import app.analytics.provider.AnalyticsTracker
import app.analytics.wrapper.AnalyticsWrapper

/** The appointment screens' tracker: the one composition local of [AnalyticsProvider]. */
val LocalTracker = AnalyticsProvider.instance

val LocalAnalyticsTracker = AnalyticsProvider.instance

/** One tracker per wrapper, kept across recompositions. */
@Composable
fun rememberTracker(wrapper: AnalyticsWrapper?): AnalyticsTracker = remember(wrapper) { AnalyticsTracker(wrapper) }
