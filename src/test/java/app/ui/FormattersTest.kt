/*
 * Checks the text produced by AmountFormatter and DateUtil.DateFormatter.
 */
package app.ui

import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FormattersTest {
    @Test
    fun amountsUseTheFrenchCommaAndDropWholeDecimals() {
        val formatter = AmountFormatter()
        // Amounts get two decimals with a comma, so 12.5 gives "12,50".
        assertEquals("12,50", formatter.formatFloat(12.5f))
        assertEquals("1234,05", formatter.formatString("1234.05"))
        // A whole amount is shown without decimals.
        assertEquals("12", formatter.formatFloat(12f))
        // A null amount is shown as "-".
        assertEquals("-", formatter.formatString(null))
        // Non-numeric text is not caught, so parsing throws.
        assertThrows(NumberFormatException::class.java) { formatter.formatString("douze") }
    }

    @Test
    fun datesArePaddedAndReformatted() {
        // formatDate takes the picker's zero-based month; formatIsoDate writes it as given.
        assertEquals("05/01/2024", DateUtil.DateFormatter.formatDate(2024, 0, 5))
        assertEquals("2024-03-07", DateUtil.DateFormatter.formatIsoDate(2024, 3, 7))
        // An ISO date is rewritten as day/month/year.
        assertEquals("07/03/2024", DateUtil.DateFormatter.reformatDate("2024-03-07"))
        // An empty date stays empty.
        assertEquals("", DateUtil.DateFormatter.reformatDate(""))
        // Two Semester instances with the same bounds are equal.
        assertEquals(DateUtil.Semester("2024-01-01", "2024-06-30"), DateUtil.Semester("2024-01-01", "2024-06-30"))
    }
}
