/*
 * Configures the shared remote config instance with a single call to initialize. That call
 * registers a local default, sets the fetch throttle, starts a fetch-and-activate, and subscribes
 * to real-time updates so later changes are activated without another fetch. BannerActivated is a
 * plain data holder whose @Keep annotation keeps the class and its members from being removed or
 * renamed by code shrinking.
 */
package com.fendedex.espaceclient.app.utils.wrapper

import android.content.Context
import androidx.annotation.Keep
import app.callbacks.ActionCallback
import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.ConfigUpdateListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import logging.Logger

class FirebaseRemoteConfigWrapper {

    /**
     * getInstance returns the default app's shared instance, so every wrapper works on the same
     * config.
     */
    val remoteConfig = FirebaseRemoteConfig.getInstance()

    fun initialize(context: Context, ) {
        // Reads of this key return this default until a fetched value has been activated.
        val defaults: Map<String, Any> =
            mapOf("android_authorized_versions" to "2.11.3-2456")

        remoteConfig.setDefaultsAsync(defaults)

        val firebaseRemoteConfigSettings = remoteConfigSettings {
            // 15 * 60 evaluates to 900 seconds, so fetches within that window are served from
            // cached values.
            minimumFetchIntervalInSeconds = 15 * 60.toLong()
        }
        remoteConfig.setConfigSettingsAsync(firebaseRemoteConfigSettings)

        // The tasks from the setters above are not awaited; this starts a fetch and activates the
        // fetched values if it succeeds.
        remoteConfig.fetchAndActivate()

        // Activates each real-time update as soon as it arrives
        remoteConfig.addOnConfigUpdateListener(object : ConfigUpdateListener {
                    override fun onUpdate(configUpdate: ConfigUpdate) {
                        Logger.log("Remote config", "Updated keys: ${configUpdate.updatedKeys}")
                        // this@FirebaseRemoteConfigWrapper passes the wrapper itself to the
                        // completion callback, not the anonymous listener.
                        remoteConfig.activate().addOnCompleteListener(ActionCallback(4, this@FirebaseRemoteConfigWrapper, context))
                    }

                    override fun onError(error: FirebaseRemoteConfigException) {
                        // The error is only logged here, and no retry is made.
                        Logger.log("Remote config", "Config update error with code: ${error.code}", error)
                    }
                })
    }

    @Keep
    data class BannerActivated(
        val isShowed: Boolean,
        val title: String,
    )
}
