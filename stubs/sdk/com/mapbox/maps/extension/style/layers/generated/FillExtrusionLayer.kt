// Stand-in for the Mapbox Maps SDK's fill-extrusion style layer (com.mapbox.maps), which no
// registry here serves.
package com.mapbox.maps.extension.style.layers.generated

class FillExtrusionLayer(val layerId: String, val sourceId: String)
