// Stand-in for the Mapbox Maps SDK (not served): the camera animation's value evaluators.
package com.mapbox.maps.plugin.animation.animator

import android.animation.TypeEvaluator
import com.mapbox.geojson.Point

object Evaluators {
    @JvmField
    val DOUBLE = TypeEvaluator<Double> { fraction, start, end -> start + fraction * (end - start) }

    @JvmField
    val POINT = TypeEvaluator<Point> { fraction, start, end ->
        Point.fromLngLat(
            DOUBLE.evaluate(fraction, start.longitude(), end.longitude()),
            DOUBLE.evaluate(fraction, start.latitude(), end.latitude()),
        )
    }
}
