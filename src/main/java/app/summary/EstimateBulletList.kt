package app.summary

import androidx.compose.ui.platform.l2_2
import androidx.compose.ui.platform.x0_2
import kotlin.jvm.internal.Lambda
import app.benefits.model.IncludeNotIncludeDescription
import o0.d1_2
import app.ui.sheet.r5_2
import app.ui.sheet.v5_2
import app.ui.sheet.w5_2

/**
 * Draws a bold title, then one bullet row per entry in description.included.
 */
class EstimateBulletList(@JvmField val description: IncludeNotIncludeDescription) : Lambda<ul.n_2>(2), gm.p_2<b1.i_2, Int, ul.n_2> {
    override fun j0(composer: b1.i_2, changed: Int): ul.n_2 {
        // Same mask as in EstimateContent: this holds only when bit 1 is set and bits 0 and 3 are
        // clear.
        if ((changed and 0xb) == 2 && composer.u()) {
            composer.x()
        } else {
            val modifier = n1.h_2.a_2.v
            val titleModifier = fa.a_2.i1(modifier, 0.0f, 8f, 1)
            val titleStyle = (composer.c(w5_2.a_5) as v5_2).i
            r5_2.c(
                "Cette Estimation prend en compte cet acte :", titleModifier, 0L, 0L, null, t2.v_2.C, null, 0L, null, null, 0L,
                0, false, 0, null, titleStyle, composer, 196662, 0, 32732
            )
            // One row per included act: bullet followed by its label
            for (item in description.included) {
                // An empty included list leaves only the title; each item builds a fresh row with
                // the same row policy.
                composer.f(693286680)
                val rowPolicy = d1_2.a(o0.e.a, n1.a_2.a_3.i, composer)
                composer.f(-1323940314)
                val density = composer.c(x0_2.e_3) as c3.b_2
                val layoutDirection = composer.c(x0_2.k_3) as c3.j_2
                val viewConfiguration = composer.c(x0_2.o_3) as l2_2
                val constructor = i2.f_2.a_2.b_4
                val rowContent = rm.d0_2.q(modifier)
                // The explicit throw stops this iteration even if g0() returns normally.
                if (composer.w() !is b1.d_2) {
                    ec.x0_2.g0()
                    throw NullPointerException()
                }
                composer.t()
                if (composer.n()) {
                    composer.B(constructor)
                } else {
                    composer.A()
                }
                composer.v()
                fa.a_2.z1(composer, rowPolicy, i2.f_2.a_2.e_3)
                fa.a_2.z1(composer, density, i2.f_2.a_2.d_4)
                fa.a_2.z1(composer, layoutDirection, i2.f_2.a_2.f)
                a8.b_2.j(0, rowContent, a8.b_2.f(composer, viewConfiguration, i2.f_2.a_2.g, composer), composer, 2058660585, -678309503)
                val localTypography = w5_2.a_5
                // The trailing space separates the bullet from the label, since both texts sit in
                // the same row.
                r5_2.c(
                    "\u2022 ", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null,
                    (composer.c(localTypography) as v5_2).i, composer, 6, 0, 32766
                )
                // The item uses the same typography entry i as the bullet and the title, so all
                // three share one style.
                r5_2.c(
                    item, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, (composer.c(localTypography) as v5_2).i,
                    composer, 0, 0, 32766
                )
                // Runs once per item, after both texts, before the next row begins.
                a4.d_2.k(composer)
            }
        }
        return ul.n_2.a
    }
}
