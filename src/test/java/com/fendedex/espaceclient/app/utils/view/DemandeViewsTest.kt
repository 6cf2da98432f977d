/*
 * Checks two request-form views under an AppCompat light theme: the stepper built from StepperItem
 * lists and the number selector bounded by its plus and minus buttons. The stepper is loaded twice
 * with the same list to show that a reload replaces its steps rather than adding to them. Only the
 * second step shows its label, and its icon reads as in progress. The selector starts from its
 * attribute value, and each button disables at its limit.
 */
package com.fendedex.espaceclient.app.utils.view

import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import app.documents.StepperItem
import com.fendedex.espaceclient.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DemandeViewsTest {
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_AppCompat_Light)

    @Test
    fun stepperShowsOnlyTheActiveLabelAndEndsWithoutSeparator() {
        val stepper = StepperView(context, Robolectric.buildAttributeSet().build())
        stepper.loadStepperItems(listOf(StepperItem(1, 3), StepperItem(4, 2), StepperItem(7, 1)))
        // Loading the same list twice still leaves three children, so each load clears the old
        // steps.
        stepper.loadStepperItems(listOf(StepperItem(1, 3), StepperItem(4, 2), StepperItem(7, 1)))
        assertEquals(3, stepper.childCount)
        val labels = (0 until 3).map { stepper.getChildAt(it).findViewById<TextView>(R.id.itemLabelTextView) }
        // Only the second item's label is visible; the other two are GONE.
        assertEquals(listOf(View.GONE, View.VISIBLE, View.GONE), labels.map { it.visibility })
        assertEquals("Bénéficiaire", labels[1].text.toString())
        // The last step has no separator after it.
        assertEquals(View.GONE, stepper.getChildAt(2).findViewById<View>(R.id.stepSeparatorView).visibility)
        assertEquals("Étape bénéficiaire, en cours",
            stepper.getChildAt(1).findViewById<View>(R.id.itemPicto).contentDescription)
    }

    @Test
    fun numberSelectorKeepsTheCountBetweenTwoAndFive() {
        val selector = NumberSelectorView(context, Robolectric.buildAttributeSet()
            .addAttribute(R.attr.numberSelectorValue, "2").build())
        val plus = selector.findViewById<ImageButton>(R.id.plusButtonView)
        val minus = selector.findViewById<ImageButton>(R.id.minusButtonView)
        // At the start value 2, the lower bound, minus is disabled.
        assertFalse(minus.isEnabled)
        // Five taps are tried but only enabled ones click: 2 reaches 5 in three taps, then plus
        // disables.
        repeat(5) { if (plus.isEnabled) plus.performClick() }
        assertEquals(5, selector.selectedValue)
        assertFalse(plus.isEnabled)
        assertTrue(minus.isEnabled)
        assertEquals("5", selector.findViewById<TextView>(R.id.selectorValue).text.toString())
    }
}
