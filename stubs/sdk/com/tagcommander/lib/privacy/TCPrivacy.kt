// Stand-in for the TagCommander consent SDK (com.tagcommander.lib.privacy), which no registry here
// serves. Consent is one value per category ("1" accepted, "0" refused), kept in the app's shared
// preferences; saving it calls back every registered listener. Nothing is sent anywhere.
package com.tagcommander.lib.privacy

import android.content.Context
import android.content.SharedPreferences

fun interface TCPrivacyCallbacks {
    fun consentUpdated(status: String, categories: Map<String, String>, vendors: Map<String, String>)
}

class TCPrivacy private constructor() {

    private var context: Context? = null
    var siteId = 0
        private set
    var privacyId = 0
        private set
    var privacyCenterViews = 0
        private set
    private val callbacks = mutableListOf<TCPrivacyCallbacks>()

    fun setSiteIDPrivacyIDAppContext(siteId: Int, privacyId: Int, context: Context) {
        this.siteId = siteId
        this.privacyId = privacyId
        this.context = context.applicationContext
    }

    fun registerCallback(callback: TCPrivacyCallbacks) {
        callbacks += callback
    }

    fun statViewPrivacyCenter() {
        privacyCenterViews++
    }

    /** Stores the given consent and tells every registered listener. */
    fun saveConsent(categories: Map<String, String>) {
        val context = context ?: return
        preferences(context).edit().apply {
            categories.forEach { (category, value) -> putString(category, value) }
        }.apply()
        callbacks.toList().forEach { it.consentUpdated("consent_saved", categories, emptyMap()) }
    }

    companion object {
        /** The consent categories of this site's privacy set-up. */
        val CATEGORIES = listOf("PRIVACY_CAT_1")
        private val instance = TCPrivacy()

        @JvmStatic
        fun getInstance(): TCPrivacy = instance

        internal fun preferences(context: Context): SharedPreferences =
            context.getSharedPreferences("TCPrivacy", Context.MODE_PRIVATE)
    }
}

object TCPrivacyAPI {
    @JvmStatic
    fun getAcceptedCategories(context: Context): Set<String> =
        TCPrivacy.preferences(context).all.filterValues { it == "1" }.keys
}
