package app.ui

import android.graphics.DashPathEffect
import kotlin.jvm.internal.y_2
import s1.b0_2
import s1.m_2
import s1.z_2

class DashedBorderDrawLambda(
    private val strokeState: y_2<u1.i_2?>,
    private val outlineState: y_2<z_2?>,
    private val brushState: y_2<b0_2?>,
    private val shape: m_2,
    private val radiusRef: kotlin.jvm.internal.v_2,
    private val fillBrushState: y_2<b0_2?>,
    private val outline: z_2,
    private val dashOn: Float,
    private val dashOff: Float,
) : (u1.c_2) -> Unit {
    override fun invoke(drawScope: u1.c_2) {
        drawScope.G0()

        val stroke = strokeState.v
        // A null stroke means the cache step skipped the border, so nothing is drawn.
        if (stroke == null) {
            return
        }
        val outline = outlineState.v
        // Rect outlines never fill outlineState or brushState, so they always take the plain
        // border branch below.
        if (outline != null && brushState.v != null) {
            val isRounded = outline is z_2.c_2 && ai.h_2.h0(outline.a)

            // Draw the border clipped to the prepared path
            val drawContext = drawScope.i0()
            // previousSize is put back after this pass so the dashed pass starts from the original
            // size.
            val previousSize = drawContext.f()
            drawContext.b().j()
            val clipPath = brushState.v as b0_2
            val transform = drawContext.a
            transform.a(clipPath, 1)
            if (isRounded) {
                // The inset outline is shifted by radiusRef.v on both axes so it sits centred in
                // the original bounds.
                transform.g(radiusRef.v, radiusRef.v)
            }
            // isRounded and fillBrushState are complementary: the cache step fills fillBrushState
            // only when h0 fails or the outline is a path.
            if (isRounded) {
                val rrect = (outlineState.v as z_2.c_2).a
                u1.e.b0(
                    drawScope,
                    shape,
                    fa.a_2.m(rrect.a, rrect.b),
                    androidx.activity.result.d_2.i(
                        rrect.c - rrect.a,
                        rrect.d - rrect.b,
                    ),
                    rrect.e_3,
                    stroke,
                    208,
                )
            } else {
                val brushValue = fillBrushState.v
                if (brushValue != null) {
                    u1.e.E(drawScope, brushValue, shape, 0.0f, stroke, 52)
                }
            }
            drawContext.b().r()
            drawContext.a(previousSize)

            // Draw the dashed border clipped to the content bounds
            val clipWidth = r1.f_2.d(drawScope.f())
            val clipHeight = r1.f_2.b(drawScope.f())
            val borderContext = drawScope.i0()
            val previousBorderSize = borderContext.f()
            borderContext.b().j()
            // The dashed pass is clipped to the full content bounds, from (0, 0) to (width,
            // height).
            borderContext.a.b(0f, 0f, clipWidth, clipHeight, 1)
            if (isRounded) {
                // Uses the outline captured at construction, not the inset one in outlineState.
                val rrect = (this.outline as z_2.c_2).a
                val topLeft = fa.a_2.m(rrect.a, rrect.b)
                val size = androidx.activity.result.d_2.i(
                    rrect.c - rrect.a,
                    rrect.d - rrect.b,
                )
                val radius = rrect.e_3
                val cinf = floatArrayOf(drawScope.f0(dashOn), drawScope.f0(dashOff))
                val effect = DashPathEffect(cinf, 0F)
                val pathEffect = s1.g_2(effect)
                u1.e.b0(
                    drawScope,
                    shape,
                    topLeft,
                    size,
                    radius,
                    u1.i_2(0f, 0f, 0, 0, pathEffect, 14),
                    208,
                )
            } else {
                val path = brushState.v as b0_2
                val cinf = floatArrayOf(drawScope.f0(dashOn), drawScope.f0(dashOff))
                val effect = DashPathEffect(cinf, 0F)
                val pathEffect = s1.g_2(effect)
                u1.e.E(
                    drawScope,
                    path,
                    shape,
                    0.0f,
                    u1.i_2(0f, 0f, 0, 0, pathEffect, 14),
                    52,
                )
            }
            borderContext.b().r()
            borderContext.a(previousBorderSize)
        } else {
            // Draw a plain rectangular border when no outline path was prepared
            val width = stroke.a / 2
            u1.e.I(
                drawScope,
                shape,
                fa.a_2.m(width, width),
                androidx.activity.result.d_2.i(
                    r1.f_2.d(drawScope.f()) - stroke.a,
                    r1.f_2.b(drawScope.f()) - stroke.a,
                ),
                0.0f,
                stroke,
                104,
            )
        }
    }
}
