// Stand-in for the Mapbox Maps SDK's App Startup initializer (see ../MapView.kt): there is no
// native map engine to load, so it only marks the maps component as initialized.
package com.mapbox.maps.loader

import android.content.Context
import androidx.startup.Initializer

class MapboxMapsInitializer : Initializer<MapboxMapsInitializer> {
    override fun create(context: Context): MapboxMapsInitializer = this

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}
