/*
 * Checks the beneficiary badge's sizing. badge builds a view from an attribute set, with or
 * without badgeSize. bindBeneficiaire sets the initial's text, its width and a start margin that
 * grows with the badge's index. The test runs at xhdpi, density 2, so every dp value doubles in
 * pixels.
 */
package com.fendedex.espaceclient.app.utils.view

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.test.core.app.ApplicationProvider
import app.documents.Beneficiaire
import com.fendedex.espaceclient.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class BeneficiaireBadgeTest {
    /**
     * A null size leaves the attribute out, so the view's default size applies.
     */
    private fun badge(size: String?): Pair<BeneficiaireBadge, TextView> {
        val builder = Robolectric.buildAttributeSet()
        if (size != null) builder.addAttribute(R.attr.badgeSize, size)
        val badge = BeneficiaireBadge(ApplicationProvider.getApplicationContext(), builder.build())
        return badge to badge.findViewById<TextView>(R.id.beneficiaireInitial)!!
    }

    private val marie = Beneficiaire(null, "1", false, "Durand", "Marie", false, false, "m", "#00FF00", 0, null)

    @Test
    @Config(qualifiers = "xhdpi")
    fun sizesTheInitialAndOffsetsItByIndex() {
        val (medium, initial) = badge("medium")
        medium.bindBeneficiaire(marie, 2)
        val params = initial.layoutParams as ConstraintLayout.LayoutParams
        // 40dp at density 2 is 80 px; badges overlap by a fifth of their width.
        assertEquals(80, params.width)
        // 80 px less a fifth (16) is a 64 px step, and index 2 gives 2 × 64 = 128.
        assertEquals(128, params.marginStart)
        // The initial is the first letter of the first name.
        assertEquals("M", initial.text.toString())

        // Without the attribute the badge is small: 24dp.
        val (small, smallInitial) = badge(null)
        small.bindBeneficiaire(marie, 0)
        // 24 dp at density 2 is 48 px, and index 0 gets no offset.
        assertEquals(48, smallInitial.layoutParams.width)
        assertEquals(0, (smallInitial.layoutParams as ConstraintLayout.LayoutParams).marginStart)
    }
}
