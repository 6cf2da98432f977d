/*
 * Supplies HelpState to Compose, both as a static composition local and as a remembered instance
 * per analytics object.
 */
package ui.state

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import app.analytics.wrapper.AnalyticsWrapper

/**
 * Readers outside any provider get this default HelpState, built with null analytics.
 */
val cacheState = staticCompositionLocalOf { HelpState(null) }

/**
 * Keyed on analytics, so the HelpState is rebuilt only when a different analytics instance is
 * passed.
 */
@Composable
fun rememberState(analytics: AnalyticsWrapper) = remember(analytics) { HelpState(analytics) }
