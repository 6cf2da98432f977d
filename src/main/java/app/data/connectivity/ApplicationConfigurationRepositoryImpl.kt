/*
 * Exposes Firebase Remote Config values through the MutuelleSelectionState interface. Each method
 * reads one key from the wrapper's remoteConfig and converts it to a typed result. Lists come from
 * semicolon-separated strings, and loadCount reads its value on the IO dispatcher.
 */
package app.data.connectivity

import app.documents.MutuelleOption
import app.data.connectivity.MutuelleSelectionState
import com.fendedex.espaceclient.app.utils.wrapper.FirebaseRemoteConfigWrapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Holds no state besides the wrapper, so every result is read anew from remote config on each
 * call.
 */
class ApplicationConfigurationRepositoryImpl(
    private val firebaseRemoteConfigWrapper: FirebaseRemoteConfigWrapper
) : MutuelleSelectionState {

    override fun reset() {
    }

    override fun isEnabled(): Boolean {
        return firebaseRemoteConfigWrapper.remoteConfig.getBoolean("IA_SEND_POST_DEMANDE_ACTIVATED")
    }

    override fun getSelectedOptions(): Set<MutuelleOption> {
         // Unknown names fall back to WIFI
         val optionsString = firebaseRemoteConfigWrapper.remoteConfig.getString("IA_CONNECTIVITY")
         // Example: "WIFI; CELLULAR" gives ["WIFI", "CELLULAR"], while an empty string gives one
         // empty name, which ends as the set {WIFI}.
         val options = optionsString.split(";").map { it.trim() }
         // toSet drops duplicates, so several unknown names still give a single WIFI.
         return options.mapNotNull { name -> MutuelleOption.values().find { it.name == name } ?: MutuelleOption.WIFI }.toSet()
    }

    override fun getEntries(): ArrayList<String> {
        val entriesString = firebaseRemoteConfigWrapper.remoteConfig.getString("android_authorized_versions")
        // An empty value yields a one-element list holding an empty string, not an empty list.
        return ArrayList(entriesString.split(";").map { it.trim() })
    }

    override fun getTimeoutMillis(): Long {
        return firebaseRemoteConfigWrapper.remoteConfig.getLong("IA_CONNECTIVITY_UPLOAD_BANDWIDTH")
    }

    override fun isValid(): Boolean {
         return firebaseRemoteConfigWrapper.remoteConfig.getBoolean("all_maintenance_activated")
    }

    override suspend fun loadCount(): Long {
        return withContext(Dispatchers.IO) {
            // The caller suspends while this read runs on IO, then the value is logged and
            // returned.
            val value = firebaseRemoteConfigWrapper.remoteConfig.getLong("IA_PROCESSING_TIMEOUT")
            Timber.d("[getIAProcessingTimeout] $value ms")
            value
        }
    }
}
