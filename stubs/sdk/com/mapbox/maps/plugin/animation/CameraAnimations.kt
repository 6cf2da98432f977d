// Stand-in for the Mapbox Maps SDK (not served): an eased camera move lands on its target at once.
package com.mapbox.maps.plugin.animation

import com.mapbox.maps.CameraOptions
import com.mapbox.maps.MapboxMap

fun MapboxMap.easeTo(options: CameraOptions) = setCamera(options)
