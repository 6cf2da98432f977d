/*
 * Checks two lookups in ConstantMappers. Screen tags from 1 to 127 each give an analytics path and
 * category, and tags outside that range throw NullPointerException. The network names round-trip
 * through parseReseau and reseauName.
 */
package app.mapping

import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class ConstantMappersTest {

    @Test
    fun everyScreenTagHasAPathAndACategoryAndUnknownTagsThrow() {
        // There is no assertion in this loop: it passes only if no tag in the range throws.
        for (tag in 1..127) {
            ConstantMappers.screenPath(tag)
            ConstantMappers.screenCategory(tag)
        }
        assertEquals("newonboarding::etape1::bienvenue", ConstantMappers.screenPath(1))
        assertEquals("parcours_soins_de_ville::consultation::ou_souhaitez_vous_consulter_adresse", ConstantMappers.screenPath(112))
        assertEquals("outil_parcours_soin_de_ville", ConstantMappers.screenCategory(112))
        assertEquals("pdd", ConstantMappers.screenCategory(127))
        for (tag in listOf(0, 128)) {
            assertThrows(NullPointerException::class.java) { ConstantMappers.screenPath(tag) }
            assertThrows(NullPointerException::class.java) { ConstantMappers.screenCategory(tag) }
        }
    }

    @Test
    fun reseauNamesRoundTripAndBadNamesAreRejected() {
        for (name in listOf("KALIXIA", "HORS_KALIXIA", "OPTAM", "HORS_OPTAM")) {
            assertEquals(name, ConstantMappers.reseauName(ConstantMappers.parseReseau(name)))
        }
        // A null name throws NullPointerException and an unknown one throws
        // IllegalArgumentException. Number 5 gives the text "null" rather than a null value.
        assertThrows(NullPointerException::class.java) { ConstantMappers.parseReseau(null) }
        assertThrows(IllegalArgumentException::class.java) { ConstantMappers.parseReseau("AUTRE") }
        assertEquals("null", ConstantMappers.reseauNameOrNull(5))
    }
}
