package corners

import com.google.android.material.shape.EdgeTreatment
import com.google.android.material.shape.ShapePath

/**
 * Edge with a rounded notch of the given width and depth (px) centred on the edge's centre, with
 * edgeLength px of straight edge kept on each side of it.
 */
class RoundedCornerTreatment(private val notchWidth: Int, private val notchDepth: Int) : EdgeTreatment() {

    var edgeLength = 0f

    override fun getEdgePath(length: Float, center: Float, interpolation: Float, shapePath: ShapePath) {
        val half = notchWidth / 2f
        if (center - half - edgeLength < 0 || center + half + edgeLength > length) {
            shapePath.lineTo(length, 0f)
            return
        }
        val depth = notchDepth * interpolation
        shapePath.lineTo(center - half, 0f)
        shapePath.addArc(center - half, -depth, center + half, depth, 180f, -180f)
        shapePath.lineTo(length, 0f)
    }
}
