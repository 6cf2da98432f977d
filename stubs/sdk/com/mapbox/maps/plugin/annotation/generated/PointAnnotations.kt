// Stand-in for the Mapbox Maps SDK (not served): point annotations kept in a list, with their
// click listeners (nothing is drawn, so none is clicked).
package com.mapbox.maps.plugin.annotation.generated

import android.graphics.Bitmap
import com.mapbox.geojson.Point
import com.mapbox.maps.plugin.annotation.AnnotationPlugin

class PointAnnotationOptions {
    var point: Point? = null
        private set
    var iconImage: Bitmap? = null
        private set

    fun withPoint(point: Point) = apply { this.point = point }

    fun withIconImage(bitmap: Bitmap) = apply { iconImage = bitmap }
}

class PointAnnotation internal constructor(val id: Long, val point: Point, var iconImageBitmap: Bitmap?)

fun interface OnPointAnnotationClickListener {
    fun onAnnotationClick(annotation: PointAnnotation): Boolean
}

/**
 * Each change here only edits the list, where the SDK's manager also redraws the annotations on
 * the map.
 */
class PointAnnotationManager internal constructor() {

    val annotations = mutableListOf<PointAnnotation>()
    private val clickListeners = mutableListOf<OnPointAnnotationClickListener>()
    private var nextId = 0L

    fun create(options: PointAnnotationOptions): PointAnnotation =
        PointAnnotation(nextId++, requireNotNull(options.point), options.iconImage).also { annotations.add(it) }

    fun update(annotation: PointAnnotation) {
        val index = annotations.indexOfFirst { it.id == annotation.id }
        if (index >= 0) annotations[index] = annotation
    }

    fun deleteAll() = annotations.clear()

    fun addClickListener(listener: OnPointAnnotationClickListener) = clickListeners.add(listener)
}

fun AnnotationPlugin.createPointAnnotationManager() = PointAnnotationManager()
