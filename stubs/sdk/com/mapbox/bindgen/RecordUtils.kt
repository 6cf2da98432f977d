// Stand-in for Mapbox's generated-bindings helpers (com.mapbox.bindgen), which no registry here
// serves.
package com.mapbox.bindgen

object RecordUtils {
    @JvmStatic
    fun fieldToString(value: Long): String = value.toString()
}
