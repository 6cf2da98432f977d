/*
 * Rejects any edit that would leave the field other than a decimal with dot or comma and at most
 * two fractional digits.
 */
package app.ui.input

import android.text.InputFilter
import android.text.Spanned
import java.util.regex.Pattern

class DecimalInputFilter : InputFilter {
    private val numberPattern = Pattern.compile("[0-9]*(([\\.\\,][0-9]{0,2})?)||[\\.\\,]?")

    override fun filter(
        source: CharSequence, start: Int, end: Int,
        dest: Spanned, dstart: Int, dend: Int
    ): CharSequence? {
        val dstr = dest.toString()
        val newNumberBefore = dstr.substring(0, dstart)
        val newNumberAfter = dstr.substring(dend)
        // The text is rebuilt as it would read after the edit: with 1.2 present, typing 3 gives
        // 1.23 (kept) and then 4 gives 1.234 (dropped).
        val newNumberToCheck = newNumberBefore + source + newNumberAfter

        val matcher = numberPattern.matcher(newNumberToCheck)
        // An empty result discards the typed input, and null accepts it unchanged.
        return if (!matcher.matches()) "" else null
    }
}
