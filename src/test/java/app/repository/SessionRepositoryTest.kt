package app.repository

import app.documents.DemandSession
import app.documents.DemandeType
import app.documents.Seance
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class SessionRepositoryTest {

    @Test
    fun seancesAreFilledPageByPage() {
        val repository = SessionRepository(DemandSession())
        repository.setPage(Seance(10.0, "01/02/2024"))
        // Page 2 is the next one: it is appended and filled.
        repository.updateAmount(2, 25.5, null)
        // Page 1 keeps its date when only the amount changes.
        repository.updateAmount(1, 12.0, null)
        // Page 4 skips page 3: an empty seance is appended and the write is lost.
        repository.updateAmount(4, 1.0, "03/02/2024")

        assertEquals(Seance(12.0, "01/02/2024"), repository.getPageAt(1))
        assertEquals(Seance(25.5, null), repository.getPageAt(2))
        assertNull(repository.getPageAt(4))
        assertEquals(Seance(), repository.getPageAt(3))
    }

    @Test
    fun practitionerSearchKeepsGivenFieldsAndResetEmptiesTheSession() {
        val session = DemandSession()
        val repository = SessionRepository(session)
        repository.search("Dupont", null, null)
        repository.search(null, "75011", "10001")
        repository.setPeriod(DemandeType.DEVIS)
        repository.setSubtitle("DENT")
        val pages = repository.getPages()
        repository.setPage(Seance())

        assertEquals("Dupont", repository.getStatus().nom)
        assertEquals("75011", repository.getLabel())
        assertEquals("DENT", repository.getTitle())

        repository.reset()
        assertNull(repository.getPeriod())
        assertNull(repository.getStatus().nom)
        assertTrue(repository.getPages().isEmpty())
        // Lists handed out before the reset keep their entries.
        assertEquals(1, pages.size)
    }
}
