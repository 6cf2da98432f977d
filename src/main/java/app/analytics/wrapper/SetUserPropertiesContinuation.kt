package app.analytics.wrapper

import android.text.TextUtils
import timber.log.Timber

/**
 * Sends the member id (when it is made of digits only) and the user's OG
 * value to Firebase as user properties.
 */
class SetUserPropertiesContinuation(private val wrapper: AnalyticsWrapper) {

    suspend operator fun invoke() {
        // A null id or one with any non-digit character is skipped entirely, and nothing about it
        // is sent.
        wrapper.userSource.fetchIdAssure()?.takeIf { TextUtils.isDigitsOnly(it) }?.let {
            wrapper.firebaseAnalytics.setUserId(it)
            wrapper.firebaseAnalytics.setUserProperty("user_idadherent", it)
            Timber.d("USER_IDADHERENT: %s", it)
        }
        // "user_og" is sent whether or not the member id was skipped, and its value is passed
        // through unchanged.
        wrapper.firebaseAnalytics.setUserProperty("user_og", wrapper.userSource.getCodesOg())
    }
}
