package app.ui

import s1.n0_2

class DashedBorderModifier(
    private val shape: u0.f_2,
    private val strokeWidth: Float,
    private val dashOn: Float,
    private val dashOff: Float,
    private val brush: n0_2,
) : (n1.h_2, b1.i_2, Int) -> n1.h_2 {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(modifier: n1.h_2, composer: b1.i_2, int: Int): n1.h_2 {
        a4.f_2.r(int, "\$this\$composed", modifier, composer, 427302524)
        val keys = arrayOf(
            shape,
            c3.d_2(strokeWidth),
            c3.d_2(dashOn),
            c3.d_2(dashOff),
            brush
        )
        // Keep the cache lambda as long as none of the keys change
        composer.f(-568225417)
        // `or` instead of `||` makes I() run for every key even after a change has been found.
        var changed = false
        for (key in keys) {
            changed = changed or composer.I(key)
        }
        var cacheLambda = composer.h()
        // A new cache lambda is built when any key changed or when h() returns the b1.i_2.a_2.a
        // marker.
        if (changed || cacheLambda === b1.i_2.a_2.a) {
            cacheLambda = DashedBorderCacheLambda(
                shape,
                strokeWidth,
                dashOn,
                dashOff,
                brush
            )
            composer.C(cacheLambda)
        }
        composer.G()
        val result = modifier.F0(fa.a_2.q0(cacheLambda as (p1.b_2) -> p1.d_2))
        composer.G()
        return result
    }

}
