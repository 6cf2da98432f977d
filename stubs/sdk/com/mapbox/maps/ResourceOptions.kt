// Stand-in for the Mapbox Maps SDK resource options (see MapView.kt): the access token and the
// tile store mode the app sets, kept in memory; no tile is ever stored or fetched.
package com.mapbox.maps

import android.content.Context

enum class TileStoreUsageMode { DISABLED, READ_ONLY, READ_AND_UPDATE }

class ResourceOptions(val accessToken: String, val tileStoreUsageMode: TileStoreUsageMode) {
    class Builder(private var accessToken: String, private var tileStoreUsageMode: TileStoreUsageMode) {
        fun tileStoreUsageMode(mode: TileStoreUsageMode) = apply { tileStoreUsageMode = mode }
        fun build() = ResourceOptions(accessToken, tileStoreUsageMode)
    }
}

/** The default options the maps read, one set for the process. */
class ResourceOptionsManager private constructor(var resourceOptions: ResourceOptions) {
    fun update(block: ResourceOptions.Builder.() -> Unit) {
        resourceOptions = ResourceOptions.Builder(resourceOptions.accessToken, resourceOptions.tileStoreUsageMode).apply(block).build()
    }

    companion object {
        private var default: ResourceOptionsManager? = null

        @JvmStatic
        fun getDefault(context: Context, accessToken: String?): ResourceOptionsManager =
            default ?: ResourceOptionsManager(ResourceOptions(accessToken.orEmpty(), TileStoreUsageMode.READ_AND_UPDATE)).also { default = it }
    }
}
