// Stand-in for Firebase Analytics (com.google.firebase:firebase-analytics), which no registry here
// serves. Events and user properties are kept in memory and written to logcat; nothing is sent.
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle
import android.util.Log

class FirebaseAnalytics private constructor() {

    /** An event as it was logged: its name and its parameters. */
    data class Event(val name: String?, val params: Bundle)

    val events = mutableListOf<Event>()
    val userProperties = mutableMapOf<String, String?>()
    var userId: String? = null
        private set
    var collectionEnabled = true
        private set

    fun logEvent(name: String?, params: Bundle) {
        if (!collectionEnabled) return
        events += Event(name, params)
        Log.i(TAG, "event $name $params")
    }

    fun setUserProperty(name: String, value: String?) {
        userProperties[name] = value
        Log.i(TAG, "user property $name=$value")
    }

    fun setUserId(id: String?) {
        userId = id
    }

    fun setAnalyticsCollectionEnabled(enabled: Boolean) {
        collectionEnabled = enabled
    }

    companion object {
        private const val TAG = "FirebaseAnalytics"
        private var instance: FirebaseAnalytics? = null

        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): FirebaseAnalytics =
            instance ?: FirebaseAnalytics().also { instance = it }
    }
}
