// Stand-in for the Mapbox Maps SDK's compass view (not served): a plain image view whose click
// turns it back to north, as the map's compass does.
package com.mapbox.maps.plugin.compass

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView

class CompassViewImpl @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ImageView(context, attrs) {

    /** Turns the compass back to north. */
    fun onCompassClicked() {
        rotation = 0f
    }
}
