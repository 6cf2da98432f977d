package app.summary

import android.graphics.DashPathEffect
import kotlin.jvm.internal.Lambda

/**
 * color is a packed Long passed unchanged to s0 on every draw.
 */
class DashedOutlineDrawer(@JvmField val color: Long) : Lambda<ul.n_2>(1), gm.l_2<u1.e, ul.n_2> {
    override fun invoke(drawScope: u1.e): ul.n_2 {
        // Dashed line drawn at three quarters of the height
        val y = r1.f_2.b(drawScope.f()) * 0.75f
        val lineColor = this.color
        val start = fa.a_2.m(0.0f, y)
        // Start and end share the same y, so the dashed line is horizontal from x 0 to the d()
        // value.
        val end = fa.a_2.m(r1.f_2.d(drawScope.f()), y)
        val intervals = FloatArray(3) { 6.0f }
        u1.e.s0(drawScope, lineColor, start, end, 3.0f, s1.g_2(DashPathEffect(intervals, 0.0f)), 464)
        return ul.n_2.a
    }
}
