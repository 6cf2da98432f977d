// Stand-in for the Firebase Analytics Kotlin extensions' event-parameter builder (see
// ../FirebaseAnalytics.kt): each parameter goes into the bundle that is logged with the event.
package com.google.firebase.analytics.ktx

import android.os.Bundle

class ParametersBuilder {
    val bundle = Bundle()

    fun param(key: String, value: String?) {
        bundle.putString(key, value)
    }
}
