package app.bottombar

import bb.f_2
import wb.e
import wb.l_2

class OffsetEdgeTreatment constructor(val delegate: f_2) : e() {

    var yOffset = 0f

    // Delegates the edge drawing with the second coordinate shifted by yOffset
    override fun a(
        f1: Float,
        f2: Float,
        f3: Float,
        shapePath: l_2,
    ) {
        // With the default yOffset of 0 the delegate receives the coordinates unchanged.
        delegate.a(f1, f2 - yOffset, f3, shapePath)
    }

}
