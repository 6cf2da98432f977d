/*
 * Checks VersionUtils.isAuthorizedVersion, which accepts a version only when it starts with a
 * non-empty entry of the list.
 */
package app.ui

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class VersionUtilsTest {
    @Test
    fun authorizesOnlyAVersionStartingWithANonEmptyEntry() {
        // "2.11.3-2456" starts with "2.11.3".
        assertTrue(VersionUtils.isAuthorizedVersion("2.11.3-2456", listOf("2.10", "2.11.3")))
        // The empty entry does not match, even though every string starts with "".
        assertFalse(VersionUtils.isAuthorizedVersion("2.11.3-2456", listOf("2.12", "")))
        // Remote Config's unset key gives one empty entry: nothing is authorized.
        assertFalse(VersionUtils.isAuthorizedVersion("2.11.3-2456", listOf("")))
        assertFalse(VersionUtils.isAuthorizedVersion("2.11.3-2456", emptyList()))
    }
}
