// Stand-in for the Mapbox Maps SDK (not served): a plain view that keeps the camera, the style
// and the annotations the app sets on it, and draws nothing of the world.
package com.mapbox.maps

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.mapbox.maps.plugin.annotation.AnnotationPlugin

class MapView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private val mapboxMap = MapboxMap()

    internal val annotationPlugin = AnnotationPlugin()

    fun getMapboxMap(): MapboxMap = mapboxMap
}

/** Holds the camera and the style URI last given. */
class MapboxMap {

    var cameraState: CameraOptions = CameraOptions.Builder().build()
        private set

    var styleUri: String? = null
        private set

    fun setCamera(options: CameraOptions) {
        cameraState = CameraOptions(
            options.center ?: cameraState.center,
            options.zoom ?: cameraState.zoom,
            options.padding ?: cameraState.padding,
        )
    }

    fun loadStyleUri(uri: String) {
        styleUri = uri
    }
}
