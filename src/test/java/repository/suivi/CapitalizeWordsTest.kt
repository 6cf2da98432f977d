/*
 * Checks that capitalizeWords turns a string of only spaces into an empty string.
 */
package repository.suivi

import org.junit.Assert.assertEquals
import org.junit.Test

class CapitalizeWordsTest {
    @Test
    fun aBlankNameFromTheServiceStaysEmpty() {
        assertEquals("", "   ".capitalizeWords())
    }
}
