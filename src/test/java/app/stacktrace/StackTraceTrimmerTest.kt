/*
 * Checks CompositeStackTraceTrimmer. Its filters each receive the original trace in order, and the
 * first result that fits is kept. Otherwise the result is capped at 1024 frames, and by default
 * the cap keeps the head and the tail.
 */
package app.stacktrace

import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

class StackTraceTrimmerTest {

    /**
     * Frame i is named "mi" and has line i, so positions can be traced by name.
     */
    private fun trace(size: Int) = Array(size) { StackTraceElement("C", "m$it", "C.kt", it) }

    @Test
    fun shortTracesComeBackUntouchedAndLongOnesKeepHeadAndTail() {
        val short = trace(TruncatingStackTraceTrimmer.MAX_DEPTH_NOTIFICATION)
        // A trace within the limit comes back as the same array.
        assertSame(short, CompositeStackTraceTrimmer().trim(short))

        val trimmed = CompositeStackTraceTrimmer().trim(trace(3000))
        assertEquals(1024, trimmed.size)
        assertEquals("m0", trimmed[0].methodName)
        assertEquals("m511", trimmed[511].methodName)
        // From 3000 frames, the first 512 and the last 512 are kept, so index 512 holds m2488,
        // because 3000 − 512 = 2488.
        assertEquals("m2488", trimmed[512].methodName)
        assertEquals("m2999", trimmed[1023].methodName)
    }

    @Test
    fun eachFilterGetsTheOriginalTraceAndTheFallbackCapsTheResult() {
        val seen = mutableListOf<Int>()
        val dropFirst = StackTraceTrimmer { seen += it.size; it.copyOfRange(1, it.size) }
        val keepTen = StackTraceTrimmer { seen += it.size; it.copyOfRange(0, 10) }

        // dropFirst leaves 1999 frames, which is still too long, so keepTen runs on the original
        // 2000 frames and its 10 frames are kept.
        assertEquals(10, CompositeStackTraceTrimmer(dropFirst, keepTen, dropFirst).trim(trace(2000)).size)
        // the third filter does not run once a result fits
        assertEquals(listOf(2000, 2000), seen)

        val capped = CompositeStackTraceTrimmer(dropFirst).trim(trace(2000))
        assertEquals(1024, capped.size)
        // The cap applies to the filter's output: m0 was dropped, so the capped trace starts at
        // m1.
        assertEquals("m1", capped[0].methodName)
    }
}
