package app.bottombar

import com.google.android.material.shape.EdgeTreatment
import com.google.android.material.shape.ShapePath

class OffsetEdgeTreatment constructor(val delegate: EdgeTreatment) : EdgeTreatment() {

    var yOffset = 0f

    // Delegates the edge drawing with the second coordinate shifted by yOffset
    override fun getEdgePath(
        f1: Float,
        f2: Float,
        f3: Float,
        shapePath: ShapePath,
    ) {
        // With the default yOffset of 0 the delegate receives the coordinates unchanged.
        delegate.getEdgePath(f1, f2 - yOffset, f3, shapePath)
    }

}
