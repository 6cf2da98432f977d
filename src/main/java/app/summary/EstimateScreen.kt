package app.summary

import androidx.compose.ui.platform.l2_2
import androidx.compose.ui.platform.x0_2
import b1.q2_2
import kotlin.jvm.internal.Lambda
import app.benefits.model.IncludeNotIncludeDescription
import app.ui.sheet.n1_2
import app.ui.sheet.r5_2
import app.ui.sheet.v5_2
import app.ui.sheet.w5_2

/**
 * Builds a dismiss icon aligned to topEnd inside a 16f-padded box, then a column holding the intro
 * text and the included and excluded lists.
 */
object EstimateScreen {
    @JvmStatic
    fun EstimateContent(
        includeNotIncludeDescription: IncludeNotIncludeDescription,
        onClose: gm.a_2<ul.n_2>?,
        composer: b1.i_2,
        changed: Int,
        defaults: Int
    ) {
        val restartGroup = composer.q(349487697)
        // Bit 2 of defaults replaces onClose with NoOpAction even when a callback was passed; for
        // example, defaults = 2 uses NoOpAction and defaults = 0 uses onClose as given.
        val action: gm.a_2<ul.n_2>? = if ((defaults and 2) != 0) NoOpAction else onClose
        ai.h_2.l(null, null, 0L, 0.0f, ai.h_2.C(restartGroup, 1622549748, object : Lambda<ul.n_2>(2), gm.p_2<b1.i_2, Int, ul.n_2> {
            override fun j0(innerComposer: b1.i_2, innerChanged: Int): ul.n_2 {
                // 0xb keeps bits 0, 1 and 3, so this holds only when bit 1 is set and bits 0 and 3
                // are clear (masked value 2). Any other pattern runs the full body.
                if ((innerChanged and 0xb) == 2 && innerComposer.u()) {
                    innerComposer.x()
                } else {
                    val modifier = n1.h_2.a_2.v
                    val outerPadding = 16f
                    // The same 16f value is passed for both padding arguments of h1.
                    val paddedModifier = fa.a_2.h1(modifier, outerPadding, outerPadding)

                    // Outer box holding the close button and the content column
                    innerComposer.f(733328855)
                    val boxPolicy = o0.h_2.c(n1.a_2.a_3.a, false, innerComposer)
                    innerComposer.f(-1323940314)
                    val localDensity = x0_2.e_3
                    val density = innerComposer.c(localDensity) as c3.b_2
                    val localLayoutDirection = x0_2.k_3
                    val layoutDirection = innerComposer.c(localLayoutDirection) as c3.j_2
                    val localViewConfiguration = x0_2.o_3
                    val viewConfiguration = innerComposer.c(localViewConfiguration) as l2_2
                    // This constructor is shared by the box and the column below.
                    val constructor = i2.f_2.a_2.b_4
                    val boxContent = rm.d0_2.q(paddedModifier)
                    // The explicit throw stops the body here even if g0() returns normally.
                    if (innerComposer.w() !is b1.d_2) {
                        ec.x0_2.g0()
                        throw NullPointerException()
                    }
                    innerComposer.t()
                    // Both branches go on to v() and the same setters, so the policy, density,
                    // direction and view configuration are applied on either path.
                    if (innerComposer.n()) {
                        innerComposer.B(constructor)
                    } else {
                        innerComposer.A()
                    }
                    innerComposer.v()
                    // The four setter references defined here are reused by the column below, in
                    // the same order.
                    val setMeasurePolicy = i2.f_2.a_2.e_3
                    fa.a_2.z1(innerComposer, boxPolicy, setMeasurePolicy)
                    val setDensity = i2.f_2.a_2.d_4
                    fa.a_2.z1(innerComposer, density, setDensity)
                    val setLayoutDirection = i2.f_2.a_2.f
                    fa.a_2.z1(innerComposer, layoutDirection, setLayoutDirection)
                    val setViewConfiguration = i2.f_2.a_2.g
                    a8.b_2.j(0, boxContent, a8.b_2.f(innerComposer, viewConfiguration, setViewConfiguration, innerComposer), innerComposer, 2058660585, -2137368960)

                    // Remembers the click callback, recreated only when the action changes
                    innerComposer.f(1157296644)
                    val callback = action
                    val actionChanged = innerComposer.I(callback)
                    var remembered = innerComposer.h()
                    // A new CallbackRunner is built only when I() reports a changed action or the
                    // stored value is b1.i_2.a_2.a. Otherwise the earlier instance is reused
                    // across passes.
                    if (actionChanged || remembered === b1.i_2.a_2.a) {
                        remembered = CallbackRunner(callback)
                        innerComposer.C(remembered)
                    }
                    innerComposer.G()
                    @Suppress("UNCHECKED_CAST")
                    val onClick = remembered as gm.a_2<ul.n_2>
                    val topEnd = n1.a_2.a_3.c
                    val alignModifier = o0.g_2(topEnd, false)
                    modifier.F0(alignModifier)
                    // The icon gets the remembered onClick rather than action itself, so its
                    // argument stays the same instance while action is unchanged.
                    n1_2.a(onClick, ai.h_2.z0(alignModifier), false, null, EstimateScreenIcons.dismissIcon, innerComposer, 24576, 12)

                    // Content column
                    innerComposer.f(-483455358)
                    val columnPolicy = o0.p_2.a(o0.e.c, n1.a_2.a_3.l, innerComposer)
                    innerComposer.f(-1323940314)
                    val columnDensity = innerComposer.c(localDensity) as c3.b_2
                    val columnLayoutDirection = innerComposer.c(localLayoutDirection) as c3.j_2
                    val columnViewConfiguration = innerComposer.c(localViewConfiguration) as l2_2
                    // The column starts from the plain modifier; the 16f padding is applied only
                    // once, on the outer box.
                    val columnContent = rm.d0_2.q(modifier)
                    if (innerComposer.w() !is b1.d_2) {
                        ec.x0_2.g0()
                        throw NullPointerException()
                    }
                    innerComposer.t()
                    if (innerComposer.n()) {
                        innerComposer.B(constructor)
                    } else {
                        innerComposer.A()
                    }
                    innerComposer.v()
                    fa.a_2.z1(innerComposer, columnPolicy, setMeasurePolicy)
                    fa.a_2.z1(innerComposer, columnDensity, setDensity)
                    fa.a_2.z1(innerComposer, columnLayoutDirection, setLayoutDirection)
                    fa.a_2.z1(innerComposer, columnViewConfiguration, setViewConfiguration)
                    innerComposer.j()
                    a8.b_2.j(0, columnContent, q2_2(innerComposer), innerComposer, 2058660585, -1163856341)
                    // One gap value feeds i1 for the intro text and both x0.d0_2.a calls, so all
                    // three spacings change together.
                    val gap = 8f
                    r5_2.c(
                        "Cette estimation est r\u00e9alis\u00e9e sur un acte pr\u00e9cis, mais vos soins peuvent en comporter plusieurs.",
                        fa.a_2.k1(fa.a_2.i1(modifier, 0.0f, gap, 1), 0.0f, 0.0f, 32f, 0.0f, 11), 0L, 0L, null, null, null,
                        0L, null, null, 0L, 0, false, 0, null, (innerComposer.c(w5_2.a_5) as v5_2).g, innerComposer, 54, 0, 32764
                    )
                    x0.d0_2.a(fa.a_2.i1(modifier, 0.0f, gap, 1), 0L, 0.0f, 0.0f, innerComposer, 6, 14)
                    val localContentColor = x0.r_2.a_5
                    val includedColor = l2.c_2.a(com.fendedex.espaceclient.R.color.japanese_laurel_green, innerComposer)
                    val includedValues = arrayOf(localContentColor.b(s1.r_2(includedColor)))
                    val description = includeNotIncludeDescription
                    // Each list gets its own colour array, included in japanese_laurel_green and
                    // excluded in dove_grey, bound through localContentColor.
                    b1.m0_2.a(includedValues, ai.h_2.C(innerComposer, -479689296, EstimateBulletList(description)), innerComposer, 56)
                    x0.d0_2.a(fa.a_2.i1(modifier, 0.0f, gap, 1), 0L, 0.0f, 0.0f, innerComposer, 6, 14)
                    val excludedColor = l2.c_2.a(com.fendedex.espaceclient.R.color.dove_grey, innerComposer)
                    val excludedValues = arrayOf(localContentColor.b(s1.r_2(excludedColor)))
                    b1.m0_2.a(excludedValues, ai.h_2.C(innerComposer, 1486161319, EstimateExcludedList(description)), innerComposer, 56)
                    // This G/H sequence follows the nesting opened for the box and the column
                    // above, so adding or removing a level means changing it too.
                    innerComposer.G()
                    innerComposer.G()
                    innerComposer.H()
                    innerComposer.G()
                    innerComposer.G()
                    innerComposer.G()
                    innerComposer.G()
                    innerComposer.H()
                    innerComposer.G()
                    innerComposer.G()
                }
                return ul.n_2.a
            }
        }), restartGroup, 1572864, 63)
        val scope = restartGroup.V()
        // With a null scope nothing is registered and this call is not re-entered.
        if (scope != null) {
            scope.a(object : Lambda<ul.n_2>(2), gm.p_2<b1.i_2, Int, ul.n_2> {
                override fun j0(updateComposer: b1.i_2, updateChanged: Int): ul.n_2 {
                    // Passing action, not onClose, keeps the defaults choice. Bit 0 is forced on
                    // in changed, and defaults is passed unchanged.
                    EstimateContent(includeNotIncludeDescription, action, updateComposer, changed or 1, defaults)
                    return ul.n_2.a
                }
            })
        }
    }
}
