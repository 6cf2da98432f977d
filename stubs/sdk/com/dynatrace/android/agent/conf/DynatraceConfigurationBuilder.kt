// Stand-in for the Dynatrace OneAgent configuration builder (see ../Dynatrace.kt).
package com.dynatrace.android.agent.conf

import android.net.Uri

class Configuration internal constructor(val applicationId: String, val beaconUrl: String)

class DynatraceConfigurationBuilder(private val applicationId: String?, private val beaconUrl: String?) {

    /** Null when the application id is blank or the beacon url is not an http(s) address. */
    fun buildConfiguration(): Configuration? {
        if (applicationId.isNullOrBlank() || beaconUrl.isNullOrBlank()) return null
        val scheme = Uri.parse(beaconUrl).scheme
        if (scheme != "https" && scheme != "http") return null
        return Configuration(applicationId, beaconUrl)
    }
}
