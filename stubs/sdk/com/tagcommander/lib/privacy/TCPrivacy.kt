// Stand-in for the TagCommander consent SDK (com.tagcommander.lib.privacy), which no registry here
// serves. Consent is one value per category ("1" accepted, "0" refused), kept in the app's shared
// preferences; saving it calls back every registered listener. Nothing is sent anywhere.
package com.tagcommander.lib.privacy

import android.content.Context
import android.content.DialogInterface
import android.content.SharedPreferences
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.analytics.wrapper.TrackingConsent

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
    var bannerViews = 0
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

    fun acceptAll() = saveConsent(CATEGORIES.associateWith { "1" })

    fun declineAll() = saveConsent(CATEGORIES.associateWith { "0" })

    fun statViewBanner() {
        bannerViews++
    }

    /**
     * Shows the privacy centre over [fragmentManager]; a choice saved there is reported as SAVE,
     * and closing it as DISMISS.
     */
    fun revisitConsent(fragmentManager: FragmentManager, onAction: (TrackingConsent.Action) -> Unit) {
        PrivacyCenterDialog(onAction).show(fragmentManager, "TCPrivacyCenter")
    }

    /** The consent identifier of this install: made once, then kept with the consent. */
    fun getPrivacyUserID(): String? {
        val preferences = preferences(context ?: return null)
        return preferences.getString(USER_ID_KEY, null)
            ?: java.util.UUID.randomUUID().toString().also { preferences.edit().putString(USER_ID_KEY, it).apply() }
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
        private const val USER_ID_KEY = "PRIVACY_USER_ID"
        private val instance = TCPrivacy()

        @JvmStatic
        fun getInstance(): TCPrivacy = instance

        internal fun preferences(context: Context): SharedPreferences =
            context.getSharedPreferences("TCPrivacy", Context.MODE_PRIVATE)
    }
}

/** The privacy centre as a dialog: accept all or refuse all, then it closes. */
class PrivacyCenterDialog(private val onAction: (TrackingConsent.Action) -> Unit = {}) : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?) = AlertDialog.Builder(requireContext())
        .setPositiveButton("Tout accepter") { _, _ -> TCPrivacy.getInstance().acceptAll(); onAction(TrackingConsent.Action.SAVE) }
        .setNegativeButton("Tout refuser") { _, _ -> TCPrivacy.getInstance().declineAll(); onAction(TrackingConsent.Action.SAVE) }
        .create()

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onAction(TrackingConsent.Action.DISMISS)
    }
}

object TCPrivacyAPI {
    /** True once a choice has been stored for the site's categories. */
    @JvmStatic
    fun isConsentAlreadyGiven(context: Context): Boolean =
        TCPrivacy.CATEGORIES.all { TCPrivacy.preferences(context).contains(it) }

    @JvmStatic
    fun getAcceptedCategories(context: Context): Set<String> =
        TCPrivacy.preferences(context).all.filterValues { it == "1" }.keys
}
