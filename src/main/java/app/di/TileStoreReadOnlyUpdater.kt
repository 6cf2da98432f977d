/*
 * Sets Mapbox resource options so the tile store is used read-only.
 */
package app.di

import com.mapbox.maps.ResourceOptions
import com.mapbox.maps.TileStoreUsageMode

object TileStoreReadOnlyUpdater : (ResourceOptions.Builder) -> Unit {
    override fun invoke(options: ResourceOptions.Builder) {
        options.tileStoreUsageMode(TileStoreUsageMode.READ_ONLY)
    }
}
