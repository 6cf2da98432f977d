/*
 * Draws the content, then the border that DashedBorderCacheLambda prepared in the shared Ref
 * holders. When no stroke was prepared, no border is drawn. Rounded or path outlines are drawn in
 * two passes: first the wider stroke clipped to the original outline, then a dashed hairline along
 * that outline clipped to the content bounds. Rectangle outlines get a single stroke inset by half
 * its width. Every pass paints with the brush held in the field named shape.
 */
package app.ui

import android.graphics.DashPathEffect
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.isSimple
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.toComposePathEffect
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp
import kotlin.jvm.internal.Ref

class DashedBorderDrawLambda(
    private val strokeState: Ref.ObjectRef<Stroke?>,
    private val outlineState: Ref.ObjectRef<Outline?>,
    private val brushState: Ref.ObjectRef<Path?>,
    private val shape: Brush,
    private val radiusRef: Ref.FloatRef,
    private val fillBrushState: Ref.ObjectRef<Path?>,
    private val outline: Outline,
    private val dashOn: Float,
    private val dashOff: Float,
) : (ContentDrawScope) -> Unit {
    override fun invoke(drawScope: ContentDrawScope) {
        drawScope.drawContent()

        val stroke = strokeState.element
        // The cache step leaves the stroke null when the border width or the smaller side of the
        // size is not positive.
        if (stroke == null) {
            return
        }
        val outline = outlineState.element
        // Both are set only for rounded or path outlines; rectangle outlines fall through to the
        // plain branch below.
        if (outline != null && brushState.element != null) {
            // True only when the inset outline is a rounded rect whose corners all share one
            // radius, so a single radius can draw it.
            val isRounded = outline is Outline.Rounded && outline.roundRect.isSimple

            // Draw the border clipped to the prepared path
            val drawContext = drawScope.drawContext
            val previousSize = drawContext.size
            drawContext.canvas.save()
            val clipPath = brushState.element as Path
            val transform = drawContext.transform
            // Clipping to the original outline trims the stroke's outer edge. Example: borderSize
            // 5 gives a 6px stroke centred 2px inside the edge, which reaches 1px past it; the
            // clip leaves 5px visible.
            transform.clipPath(clipPath, ClipOp.Intersect)
            if (isRounded) {
                // The inset outline is shifted by radiusRef.element on both axes so it sits centred in
                // the original bounds.
                transform.translate(radiusRef.element, radiusRef.element)
            }
            // isRounded and fillBrushState are complementary: the cache step fills fillBrushState
            // only when the inset outline is not simple or is a path.
            if (isRounded) {
                // Read from the inset outline and drawn in the translated space;
                // topLeftCornerRadius serves every corner because the rect is simple.
                val rrect = (outlineState.element as Outline.Rounded).roundRect
                drawScope.drawRoundRect(
                    shape,
                    Offset(rrect.left, rrect.top),
                    Size(
                        rrect.right - rrect.left,
                        rrect.bottom - rrect.top,
                    ),
                    rrect.topLeftCornerRadius,
                    style = stroke,
                )
            } else {
                val brushValue = fillBrushState.element
                // If no fill path was prepared, for example when the inset outline is a plain
                // rectangle, this pass draws nothing.
                if (brushValue != null) {
                    drawScope.drawPath(brushValue, shape, style = stroke)
                }
            }
            drawContext.canvas.restore()
            drawContext.size = previousSize

            // Draw the dashed border clipped to the content bounds
            val clipWidth = drawScope.size.width
            val clipHeight = drawScope.size.height
            val borderContext = drawScope.drawContext
            val previousBorderSize = borderContext.size
            borderContext.canvas.save()
            // This pass clips only to the content bounds, so the outline does not cut the dashes.
            borderContext.transform.clipRect(0f, 0f, clipWidth, clipHeight, ClipOp.Intersect)
            if (isRounded) {
                val rrect = (this.outline as Outline.Rounded).roundRect
                val topLeft = Offset(rrect.left, rrect.top)
                val size = Size(
                    rrect.right - rrect.left,
                    rrect.bottom - rrect.top,
                )
                val radius = rrect.topLeftCornerRadius
                // Dash lengths are turned from dp into pixels, matching the density scaling in the
                // cache step.
                val cinf = floatArrayOf(with(drawScope) { dashOn.dp.toPx() }, with(drawScope) { dashOff.dp.toPx() })
                val effect = DashPathEffect(cinf, 0F)
                val pathEffect = effect.toComposePathEffect()
                // A Stroke with no width is a hairline, so the dashes trace the outline edge
                // thinly.
                drawScope.drawRoundRect(
                    shape,
                    topLeft,
                    size,
                    radius,
                    style = Stroke(pathEffect = pathEffect),
                )
            } else {
                val path = brushState.element as Path
                val cinf = floatArrayOf(with(drawScope) { dashOn.dp.toPx() }, with(drawScope) { dashOff.dp.toPx() })
                val effect = DashPathEffect(cinf, 0F)
                val pathEffect = effect.toComposePathEffect()
                drawScope.drawPath(
                    path,
                    shape,
                    style = Stroke(pathEffect = pathEffect),
                )
            }
            borderContext.canvas.restore()
            borderContext.size = previousBorderSize
        } else {
            // Draw a plain rectangular border when no outline path was prepared
            val width = stroke.width / 2
            // Insetting by half the stroke width keeps the whole stroke inside the bounds.
            // Example: a 4px stroke draws a rect from (2,2) sized width-4 by height-4, covering 0
            // to width.
            drawScope.drawRect(
                shape,
                Offset(width, width),
                Size(
                    drawScope.size.width - stroke.width,
                    drawScope.size.height - stroke.width,
                ),
                style = stroke,
            )
        }
    }
}
