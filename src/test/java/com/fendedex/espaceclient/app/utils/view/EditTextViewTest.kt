/*
 * Checks EditTextView's input rules for each type. view builds the field from an editType
 * attribute. validity attaches a value listener, types each input in turn and returns what the
 * listener reported. Each type is checked for which inputs count as valid and how many characters
 * the field keeps.
 */
package com.fendedex.espaceclient.app.utils.view

import android.view.ContextThemeWrapper
import androidx.test.core.app.ApplicationProvider
import com.fendedex.espaceclient.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EditTextViewTest {
    private fun view(type: String): EditTextView {
        val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme)
        val attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.editType, type).build()
        return EditTextView(context, attrs)
    }

    private fun validity(view: EditTextView, vararg inputs: String): List<Boolean> {
        val reported = mutableListOf<Boolean>()
        // The listener is attached before any text is set, so the list holds one verdict per
        // input, in input order.
        view.addValueListener { reported += it }
        inputs.forEach { view.setText(it) }
        return reported
    }

    @Test
    fun adeliOrRppsAcceptsNineOrElevenLettersAndDigits() {
        val view = view("adeliOrRpps")
        assertEquals(EditTextView.EditTextType.ADELI_OR_RPPS, view.type)
        // Nine characters with a letter pass, ten digits fail, eleven digits pass, and a hyphen
        // fails.
        assertEquals(
            listOf(true, false, true, false),
            validity(view, "12345678A", "1234567890", "12345678901", "1234-5678")
        )
        // The field takes at most 11 characters.
        view.setText("123456789012345")
        // Fifteen digits are cut to the first eleven.
        assertEquals("12345678901", view.getValue().toString())
    }

    @Test
    fun onboardingNeedsEightCharactersAndKeepsNine() {
        val view = view("onboarding")
        // Seven characters are invalid and eight are valid.
        assertEquals(listOf(false, true), validity(view, "1234567", "12345678"))
        view.setText("123456789012")
        // Twelve characters are cut to the first nine.
        assertEquals("123456789", view.getValue().toString())
    }
}
