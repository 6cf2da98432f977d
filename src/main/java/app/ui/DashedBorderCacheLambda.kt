package app.ui

import android.graphics.DashPathEffect
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.isSimple
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.toComposePathEffect
import androidx.compose.ui.graphics.drawscope.Stroke
import kotlin.jvm.internal.Ref

class DashedBorderCacheLambda(
    private val shape: Shape,
    private val strokeWidth: Float,
    private val dashOn: Float,
    private val dashOff: Float,
    private val brush: Brush,
) : (CacheDrawScope) -> DrawResult {
    /**
     * Results reach DashedBorderDrawLambda through the holders below; holders left null select its
     * simpler drawing branches.
     */
    override fun invoke(cacheDrawScope: CacheDrawScope): DrawResult {
        val containerSize = cacheDrawScope.size
        val layoutDirection = cacheDrawScope.layoutDirection
        val outline: Outline = shape.createOutline(containerSize, layoutDirection, cacheDrawScope)
        // A zero width falls back to a one pixel border
        val borderSize = if (strokeWidth == 0f) 1f else strokeWidth * cacheDrawScope.density
        val strokeState = Ref.ObjectRef<Stroke?>()
        val outlineState = Ref.ObjectRef<Outline?>()
        val brushState = Ref.ObjectRef<Path?>()
        val radiusRef = Ref.FloatRef()
        val fillBrushState = Ref.ObjectRef<Path?>()

        // if no stroke, no need to calculate stroke and outline
        if (borderSize > 0 && cacheDrawScope.size.minDimension > 0) {
            // A rect outline only gets a dashed stroke of borderSize; the draw lambda then insets
            // it by half the stroke.
            val isRect = outline is Outline.Rectangle
            if (isRect) {
                val cinf = floatArrayOf(
                    cacheDrawScope.run { dashOn * density },
                    cacheDrawScope.run {
                        dashOff * density
                    },
                )
                val effect = DashPathEffect(cinf, 0F)
                val pathEffect = effect.toComposePathEffect()

                strokeState.element = Stroke(width = borderSize, pathEffect = pathEffect)
            } else {
                // Non-rect outlines use a stroke 1.2 times wider. Example: borderSize 5 gives
                // width 6, radiusRef.element 5 - 3 = 2, and an outline 4px smaller per axis.
                val innerStrokeWidth = borderSize * 1.2f
                // Correct the path to match the center of the stroke
                radiusRef.element = borderSize - innerStrokeWidth / 2

                // adjust inner outline based on final stroke radius
                outlineState.element = shape.createOutline(
                    Size(
                        cacheDrawScope.size.width - radiusRef.element * 2f,
                        cacheDrawScope.size.height - radiusRef.element * 2f,
                    ),
                    cacheDrawScope.layoutDirection,
                    cacheDrawScope,
                )

                val cinf = floatArrayOf(
                    cacheDrawScope.run { dashOn * density },
                    cacheDrawScope.run {
                        dashOff * density
                    },
                )
                val effect = DashPathEffect(cinf, 0F)
                val pathEffect = effect.toComposePathEffect()

                strokeState.element = Stroke(width = innerStrokeWidth, pathEffect = pathEffect)
                // A rounded outline becomes a new path from its rounded rect, a generic outline already
                // has one, and anything else leaves null for the plain branch.
                val brushValue = if (outline is Outline.Rounded) {
                    Path().apply { addRoundRect(outline.roundRect) }
                } else if (outline is Outline.Generic) {
                    outline.path
                } else {
                    null
                }
                brushState.element = brushValue

                // fillBrushState is built only from an inset outline that is not simple or is a path,
                // offset by radiusRef.element.
                if (outlineState.element is Outline.Rounded &&
                    !(outlineState.element as Outline.Rounded).roundRect.isSimple
                ) {
                    fillBrushState.element = Path().apply {
                        addRoundRect((outlineState.element as Outline.Rounded).roundRect)
                        translate(
                            Offset(
                                radiusRef.element,
                                radiusRef.element,
                            ),
                        )
                    }
                } else if (outlineState.element is Outline.Generic) {
                    fillBrushState.element = Path().apply {
                        addPath(
                            (outlineState.element as Outline.Generic).path,
                            Offset(
                                radiusRef.element,
                                radiusRef.element,
                            ),
                        )
                    }
                }
            }
        }

        // The first, unadjusted outline is also passed; the draw lambda uses it for the dashed
        // rounded pass.
        return cacheDrawScope.onDrawWithContent(
            DashedBorderDrawLambda(
                strokeState,
                outlineState,
                brushState,
                brush,
                radiusRef,
                fillBrushState,
                outline,
                dashOn,
                dashOff,
            ),
        )
    }
}
