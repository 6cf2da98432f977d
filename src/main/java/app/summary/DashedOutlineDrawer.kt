package app.summary

import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

/**
 * color is a packed Long passed unchanged to drawLine on every draw.
 */
class DashedOutlineDrawer(@JvmField val color: Long) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        // Dashed line drawn at three quarters of the height
        val y = drawScope.size.height * 0.75f
        val lineColor = Color(this.color.toULong())
        val start = Offset(0.0f, y)
        // Start and end share the same y, so the dashed line is horizontal from x 0 to the
        // width.
        val end = Offset(drawScope.size.width, y)
        val intervals = FloatArray(3) { 6.0f }
        drawScope.drawLine(lineColor, start, end, 3.0f, pathEffect = PathEffect.dashPathEffect(intervals, 0.0f))
    }
}
