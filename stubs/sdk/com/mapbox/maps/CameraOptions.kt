// Stand-in for the Mapbox Maps SDK (not served): camera settings and their builder.
package com.mapbox.maps

import com.mapbox.geojson.Point

/**
 * Lacks the SDK's bearing, pitch and anchor.
 */
class CameraOptions internal constructor(val center: Point?, val zoom: Double?, val padding: EdgeInsets?) {

    class Builder {
        private var center: Point? = null
        private var zoom: Double? = null
        private var padding: EdgeInsets? = null

        fun center(point: Point?) = apply { center = point }

        fun zoom(value: Double?) = apply { zoom = value }

        fun padding(insets: EdgeInsets?) = apply { padding = insets }

        fun build() = CameraOptions(center, zoom, padding)
    }
}

data class EdgeInsets(val top: Double, val left: Double, val bottom: Double, val right: Double)
