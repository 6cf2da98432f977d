// Stand-in for the Mapbox Maps SDK (not served): the location puck animation's value evaluators.
package com.mapbox.maps.plugin.locationcomponent.animators

import android.animation.TypeEvaluator
import com.mapbox.geojson.Point

object Evaluators {
    @JvmField
    val DOUBLE: TypeEvaluator<Double> = com.mapbox.maps.plugin.animation.animator.Evaluators.DOUBLE

    @JvmField
    val POINT: TypeEvaluator<Point> = com.mapbox.maps.plugin.animation.animator.Evaluators.POINT
}
