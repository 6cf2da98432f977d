// Stand-in for Firebase Crashlytics (com.google.firebase:firebase-crashlytics), which no registry
// here serves. The user id and log lines are kept in memory and written to logcat; nothing is sent.
package com.google.firebase.crashlytics

import android.util.Log

class FirebaseCrashlytics private constructor() {

    var userId: String? = null
        private set
    val logs = mutableListOf<String>()

    fun setUserId(identifier: String) {
        userId = identifier
    }

    fun log(message: String) {
        logs += message
        Log.i(TAG, message)
    }

    companion object {
        private const val TAG = "FirebaseCrashlytics"
        private val instance = FirebaseCrashlytics()

        @JvmStatic
        fun getInstance(): FirebaseCrashlytics = instance
    }
}
