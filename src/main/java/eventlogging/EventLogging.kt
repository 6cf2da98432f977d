package eventlogging

import androidx.compose.runtime.Composable
import app.analytics.provider.AnalyticsProvider
import app.analytics.provider.AnalyticsTracker
import app.analytics.wrapper.AnalyticsWrapper
import tracking.rememberTracker

/** Events are logged through the same tracker as the screens. */
val LocalEventLogger = AnalyticsProvider.instance

@Composable
fun rememberEventLogger(wrapper: AnalyticsWrapper?): AnalyticsTracker = rememberTracker(wrapper)
