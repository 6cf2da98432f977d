package app.ui

import android.graphics.DashPathEffect
import kotlin.jvm.internal.y_2
import s1.b0_2
import s1.k0_2
import s1.m_2
import s1.z_2

class DashedBorderCacheLambda(
    private val shape: k0_2,
    private val strokeWidth: Float,
    private val dashOn: Float,
    private val dashOff: Float,
    private val brush: m_2,
) : (p1.b_2) -> p1.d_2 {
    /**
     * Results reach DashedBorderDrawLambda through the holders below; holders left null select its
     * simpler drawing branches.
     */
    override fun invoke(cacheDrawScope: p1.b_2): p1.d_2 {
        val containerSize = cacheDrawScope.f()
        val layoutDirection = cacheDrawScope.v.layoutDirection
        val outline: z_2 = shape.a(containerSize, layoutDirection, cacheDrawScope)
        // A zero width falls back to a one pixel border
        val borderSize = if (c3.d_2.d(strokeWidth, 0f)) 1f else strokeWidth * cacheDrawScope.density
        val strokeState = y_2<u1.i_2?>()
        val outlineState = y_2<z_2?>()
        val brushState = y_2<b0_2?>()
        val radiusRef = kotlin.jvm.internal.v_2()
        val fillBrushState = y_2<b0_2?>()

        // if no stroke, no need to calculate stroke and outline
        if (borderSize > 0 && r1.f_2.c(cacheDrawScope.f()) > 0) {
            // A rect outline only gets a dashed stroke of borderSize; the draw lambda then insets
            // it by half the stroke.
            val isRect = outline is z_2.b_2
            if (isRect) {
                val cinf = floatArrayOf(
                    cacheDrawScope.run { dashOn * density },
                    cacheDrawScope.run {
                        dashOff * density
                    },
                )
                val effect = DashPathEffect(cinf, 0F)
                val pathEffect = s1.g_2(effect)

                strokeState.v = u1.i_2(borderSize, 0f, 0, 0, pathEffect, 14)
            } else {
                // Non-rect outlines use a stroke 1.2 times wider. Example: borderSize 5 gives
                // width 6, radiusRef.v 5 - 3 = 2, and an outline 4px smaller per axis.
                val innerStrokeWidth = borderSize * 1.2f
                // Correct the path to match the center of the stroke
                radiusRef.v = borderSize - innerStrokeWidth / 2

                // adjust inner outline based on final stroke radius
                outlineState.v = shape.a(
                    androidx.activity.result.d_2.i(
                        r1.f_2.d(cacheDrawScope.f()) - radiusRef.v * 2f,
                        r1.f_2.b(cacheDrawScope.f()) - radiusRef.v * 2f,
                    ),
                    cacheDrawScope.v.layoutDirection,
                    cacheDrawScope,
                )

                val cinf = floatArrayOf(
                    cacheDrawScope.run { dashOn * density },
                    cacheDrawScope.run {
                        dashOff * density
                    },
                )
                val effect = DashPathEffect(cinf, 0F)
                val pathEffect = s1.g_2(effect)

                strokeState.v = u1.i_2(innerStrokeWidth, 0f, 0, 0, pathEffect, 14)
                // A c_2 outline becomes a new path from its rounded rect, an a_2 outline already
                // has one, and anything else leaves null for the plain branch.
                val brushValue = if (outline is z_2.c_2) {
                    fa.a_2.n().apply { g(outline.a) }
                } else if (outline is z_2.a_2) {
                    outline.a
                } else {
                    null
                }
                brushState.v = brushValue

                // fillBrushState is built only from an inset outline that fails h0 or is a path,
                // offset by radiusRef.v.
                if (outlineState.v is z_2.c_2 &&
                    !ai.h_2.h0((outlineState.v as z_2.c_2).a)
                ) {
                    fillBrushState.v = fa.a_2.n().apply {
                        g((outlineState.v as z_2.c_2).a)
                        p(
                            fa.a_2.m(
                                radiusRef.v,
                                radiusRef.v,
                            ),
                        )
                    }
                } else if (outlineState.v is z_2.a_2) {
                    fillBrushState.v = fa.a_2.n().apply {
                        n(
                            (outlineState.v as z_2.a_2).a,
                            fa.a_2.m(
                                radiusRef.v,
                                radiusRef.v,
                            ),
                        )
                    }
                }
            }
        }

        // The first, unadjusted outline is also passed; the draw lambda uses it for the dashed
        // rounded pass.
        return cacheDrawScope.b(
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
