package app.analytics.wrapper

import android.text.TextUtils
import com.google.android.gms.internal.measurement.a2_2
import com.google.android.gms.internal.measurement.h1_2

/**
 * Sends the member id (when it is made of digits only) and the user's OG
 * value to Firebase as user properties.
 */
class SetUserPropertiesContinuation(private val wrapper: AnalyticsWrapper) {

    suspend operator fun invoke() {
        // A null id or one with any non-digit character is skipped entirely, and nothing about it
        // is sent.
        wrapper.userSource.getIdAdherent()?.takeIf { TextUtils.isDigitsOnly(it) }?.let {
            val measurement: a2_2 = wrapper.firebaseAnalytics.a
            measurement.b(h1_2(measurement, it, 0))
            wrapper.firebaseAnalytics.b("user_idadherent", it)
            rn.a_2.a.d("USER_IDADHERENT: %s", it)
        }
        // "user_og" is sent whether or not the member id was skipped, and its value is passed
        // through unchanged.
        wrapper.firebaseAnalytics.b("user_og", wrapper.userSource.getUserOg())
    }
}
