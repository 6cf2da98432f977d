/*
 * Maps a simulation DTO to the domain simulation, then round-trips the result through a Parcel.
 * The `detail` helper builds entries that differ only in network name and advantages. Two entries
 * are mapped and their fields checked. The simulation is then written to a Parcel and read back
 * through SuiviAdapter.CREATOR. The last check expects an unrecognised network to be refused.
 */
package com.fendedex.espaceclient.data.dto.zalreren

import android.os.Parcel
import app.benefits.model.Ponderation
import com.fendedex.espaceclient.app.benefits.model.SuiviAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SimulationMappingTest {

    private fun detail(reseau: String, advantages: AdvantageDTO?) = SimulationDetailDTO(
        reseau, 80f, 120f, 30f, 10f, 5f, listOf(DetailMHDTO("MONTURE", 40f, 60f)), true, false, advantages
    )

    @Test
    fun mapsTheSimulationResultAndKeepsItThroughTheSavedState() {
        val dto = SimulationDTO(2, "G001", listOf(
            detail("KALIXIA", AdvantageDTO(LinkDTO("Voir", "https://exemple.fr"), listOf("Tiers payant"))),
            detail("HORS_KALIXIA", null)
        ))
        // The first DTO argument, 2, is expected back as idPonderation.
        val simulation = dto.toSimulation(listOf(Ponderation(1, "Base"), Ponderation(2, "Renfort")))

        assertEquals(2, simulation.idPonderation)
        // Networks are mapped in input order: KALIXIA becomes 1 and HORS_KALIXIA becomes 2.
        assertEquals(listOf(1, 2), simulation.entries.map { it.reseau })
        val first = simulation.entries.first()
        assertEquals(listOf(80f, 120f, 30f, 10f, 5f), listOf(first.coutMH, first.coutTotal, first.coutSecu, first.resteACharge, first.economie))
        assertEquals(60f, first.detailMH.single().coutTotal)
        assertEquals("https://exemple.fr", first.advantages!!.link!!.url)
        assertNull(simulation.entries[1].advantages)

        val parcel = Parcel.obtain()
        simulation.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        val restored: SuiviAdapter = SuiviAdapter.CREATOR.createFromParcel(parcel)
        // Entries are blanked before the top-level fields are compared. Advantages are then nulled
        // before the entries are compared, so the restored advantages are checked only through the
        // link url and the null second entry.
        assertEquals(simulation.copy(entries = emptyList()), restored.copy(entries = emptyList()))
        assertEquals(simulation.entries.map { it.copy(advantages = null) }, restored.entries.map { it.copy(advantages = null) })
        assertEquals("https://exemple.fr", restored.entries.first().advantages!!.link!!.url)
        assertNull(restored.entries[1].advantages)

        // A detail with network AUTRE, mapped with an empty ponderation list, must make
        // toSimulation throw IllegalArgumentException.
        assertThrows(IllegalArgumentException::class.java) {
            SimulationDTO(1, "G001", listOf(detail("AUTRE", null))).toSimulation(emptyList())
        }
    }
}
