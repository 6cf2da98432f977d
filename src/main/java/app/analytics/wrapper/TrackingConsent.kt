/*
 * Applies the user's privacy consent to Firebase analytics collection. The constructor registers a
 * callback, so each consent change re-runs applyConsent, which enables collection only when the
 * first-party cookies category is accepted.
 */
package app.analytics.wrapper

import android.content.Context
import com.tagcommander.lib.privacy.TCPrivacy
import com.tagcommander.lib.privacy.TCPrivacyAPI
import logging.Logger

class TrackingConsent(
    val context: Context,
    private val analyticsHolder: AnalyticsWrapper,
) {

    val privacy = TCPrivacy.getInstance()

    init {
        privacy.setSiteIDPrivacyIDAppContext(4395, 20, context)
        // Status and vendors are ignored; only the category map decides.
        privacy.registerCallback { status, categories, vendors ->
            applyConsent(categories)
        }
    }

    fun applyConsent(categories: Map<String, String>?) {
        // Accepted categories map to "1", e.g. {PRIVACY_CAT_1=1, PRIVACY_CAT_2=0} gives
        // {PRIVACY_CAT_1} and enables collection; a null map falls back to the stored categories.
        val acceptedCategories = categories?.filterValues { it == "1" }?.keys
            ?: TCPrivacyAPI.getAcceptedCategories(context)
        val enabled = acceptedCategories.contains(CATEGORY_FIRST_PARTY_COOKIES)
        analyticsHolder.firebaseAnalytics.setAnalyticsCollectionEnabled(enabled)
        Logger.debug("ENABLED: %s", enabled)
    }

    /** The consent banner is shown until the user has made a choice. */
    fun shouldDisplayPrivacyCenter(): Boolean = !TCPrivacyAPI.isConsentAlreadyGiven(context)

    /** What the user did in the privacy centre. */
    enum class Action { SAVE, DISMISS }

    companion object {

        private const val CATEGORY_FIRST_PARTY_COOKIES = "PRIVACY_CAT_1"

    }

}
