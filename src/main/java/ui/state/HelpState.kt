package ui.state

import app.analytics.wrapper.AnalyticsWrapper

/**
 * What the simulator's composables share through cacheState: the analytics wrapper (null when no
 * provider is set), and whether the chosen family member is the main insured, which picks the
 * "princip" or "benef" tag of the screen names.
 */
class HelpState(val analytics: AnalyticsWrapper?) {
    var isPrincipal: Boolean = false

    /** Logs the confirmation screen of [text] (tag 80), or the generic one (tag 126) when it is empty. */
    fun trackScreen(text: String) {
        if (text.isNotEmpty()) {
            analytics?.logScreenViewWithSuffix(80, "$text::reponse::confirmation")
        } else {
            analytics?.logScreenView(126)
        }
    }
}
