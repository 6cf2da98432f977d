// Stand-in for the Mapbox Maps SDK (not served): the annotation plugin of a map view.
package com.mapbox.maps.plugin.annotation

import com.mapbox.maps.MapView

class AnnotationPlugin internal constructor()

val MapView.annotations: AnnotationPlugin
    get() = annotationPlugin
