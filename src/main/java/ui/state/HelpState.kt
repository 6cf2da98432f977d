package ui.state

import app.analytics.wrapper.AnalyticsWrapper

/**
 * What the simulator's composables share through cacheState: the analytics wrapper (null when no
 * provider is set), and whether the chosen family member is the main insured, which picks the
 * "princip" or "benef" tag of the screen names.
 */
class HelpState(val analytics: AnalyticsWrapper?) {
    var isPrincipal: Boolean = false
}
