// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config), which no registry here
// serves. There is no server: a fetch reads the settings file that ships with the app,
// res/xml/remote_config.xml (<defaultsMap><entry><key/><value/></entry></defaultsMap>), and
// activation makes the fetched values the ones that reads return, over the in-app defaults.
package com.google.firebase.remoteconfig

import android.content.Context
import android.content.res.XmlResourceParser
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp

class FirebaseRemoteConfig internal constructor(private val context: Context) {

    private var defaults: Map<String, String> = emptyMap()
    private var fetched: Map<String, String>? = null
    private var active: Map<String, String> = emptyMap()
    private var settings = FirebaseRemoteConfigSettings.Builder().build()
    private var lastFetchMillis = 0L
    private val listeners = mutableListOf<ConfigUpdateListener>()

    fun setDefaultsAsync(defaults: Map<String, Any>): Task<Void> {
        this.defaults = defaults.mapValues { it.value.toString() }
        // The task is already complete when it is returned, as is every task this class returns,
        // whereas the SDK completes them later.
        return Tasks.forResult(null)
    }

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void> {
        this.settings = settings
        return Tasks.forResult(null)
    }

    /**
     * Returns nothing, unlike the SDK, which returns a registration that removes the listener;
     * here a listener stays for the life of the instance.
     */
    fun addOnConfigUpdateListener(listener: ConfigUpdateListener) {
        listeners += listener
    }

    /** Reads the settings file again unless the last read is within the minimum fetch interval. */
    fun fetch(): Task<Void> {
        val now = System.currentTimeMillis()
        if (fetched == null || now - lastFetchMillis >= settings.minimumFetchIntervalInSeconds * 1000) {
            val values = readSettingsFile()
            fetched = values
            lastFetchMillis = now
            val updatedKeys = (values.keys + active.keys).filter { values[it] != active[it] }.toSet()
            if (updatedKeys.isNotEmpty()) {
                // Listeners hear only of changes a fetch here finds, called on the fetching
                // thread, and never get onError, whereas the SDK's listeners follow a live update
                // stream.
                listeners.toList().forEach { it.onUpdate(ConfigUpdate(updatedKeys)) }
            }
        }
        return Tasks.forResult(null)
    }

    /** Makes the fetched values active; true when that changed the active values. */
    fun activate(): Task<Boolean> {
        val values = fetched ?: return Tasks.forResult(false)
        val changed = values != active
        active = values
        return Tasks.forResult(changed)
    }

    fun fetchAndActivate(): Task<Boolean> {
        fetch()
        return activate()
    }

    fun getString(key: String): String = active[key] ?: defaults[key] ?: ""

    fun getBoolean(key: String): Boolean = getString(key).lowercase() in TRUE_VALUES

    fun getLong(key: String): Long = getString(key).toLongOrNull() ?: 0L

    private fun readSettingsFile(): Map<String, String> {
        val id = context.resources.getIdentifier(SETTINGS_FILE, "xml", context.packageName)
        if (id == 0) return emptyMap()
        val values = mutableMapOf<String, String>()
        context.resources.getXml(id).use { parser ->
            var key: String? = null
            var value: String? = null
            var tag: String? = null
            while (parser.next() != XmlResourceParser.END_DOCUMENT) {
                when (parser.eventType) {
                    XmlResourceParser.START_TAG -> tag = parser.name
                    XmlResourceParser.TEXT -> when (tag) {
                        "key" -> key = parser.text.trim()
                        "value" -> value = parser.text
                    }
                    XmlResourceParser.END_TAG -> {
                        if (parser.name == "entry" && key != null) values[key] = value ?: ""
                        if (parser.name == "entry") { key = null; value = null }
                        tag = null
                    }
                }
            }
        }
        return values
    }

    companion object {
        private const val SETTINGS_FILE = "remote_config"
        private val TRUE_VALUES = setOf("1", "true", "t", "yes", "y", "on")
        private var instance: FirebaseRemoteConfig? = null

        @JvmStatic
        @Synchronized
        fun getInstance(): FirebaseRemoteConfig =
            instance ?: FirebaseRemoteConfig(FirebaseApp.getInstance().applicationContext).also { instance = it }
    }
}

class FirebaseRemoteConfigSettings private constructor(val minimumFetchIntervalInSeconds: Long) {
    class Builder {
        var minimumFetchIntervalInSeconds: Long = 12 * 60 * 60L
        fun build() = FirebaseRemoteConfigSettings(minimumFetchIntervalInSeconds)
    }
}

class ConfigUpdate(val updatedKeys: Set<String>)

interface ConfigUpdateListener {
    fun onUpdate(configUpdate: ConfigUpdate)
    fun onError(error: FirebaseRemoteConfigException)
}

class FirebaseRemoteConfigException(message: String, val code: Code) : Exception(message) {
    enum class Code { UNKNOWN, CONFIG_UPDATE_STREAM_ERROR, CONFIG_UPDATE_MESSAGE_INVALID, CONFIG_UPDATE_NOT_FETCHED, CONFIG_UPDATE_UNAVAILABLE }
}
