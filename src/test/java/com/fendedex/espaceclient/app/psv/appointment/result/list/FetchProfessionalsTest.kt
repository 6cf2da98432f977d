/*
 * Tests the paging function fetchProfessionals against a ProfessionalViewModel built on in-memory
 * collaborators. The repository serves the lists queued in pages, removing one per call and
 * recording each offset. The sender records each reported list with its Site, the universe
 * repository always answers the first Site, and the DoubleAuthManager proxy returns null from
 * every method. Each test fills pages, calls fetch and reads uiState, so every page, empty answer
 * or failure shows up as the state it leaves behind.
 */
package com.fendedex.espaceclient.app.psv.appointment.result.list

import androidx.compose.runtime.MutableState
import app.auth.DoubleAuthManager
import app.documents.Site
import app.model.PaginationResponse
import app.model.PddBeneficiaireState
import app.model.Period
import app.model.Professional
import app.model.SortCriterion
import app.model.SuiviAdapter
import app.model.UniverseGroup
import app.universe.UniverseRepository
import appointment.repository.AppointmentRepository
import com.fendedex.espaceclient.R
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import parcours.ParcoursItem
import parcours.ParcoursType
import remboursement.RemboursementSender

@RunWith(RobolectricTestRunner::class)
class FetchProfessionalsTest {

    private val site = Site.values().first()
    private val sent = mutableListOf<Pair<List<ParcoursItem>, Site>>()
    /**
     * A queue of answers; removeAt(0) on an empty list throws, which the last test uses to make a
     * fetch fail.
     */
    private var pages = mutableListOf<List<Professional>>()
    private val offsets = mutableListOf<Int>()

    /**
     * Professionals that differ only by their id.
     */
    private fun professional(id: String) =
        Professional(id, null, "Martin", "", null, null, null, null, null, null, null, null, null, null, null, null, null, 2.0)

    private val repository = object : AppointmentRepository {
        override suspend fun fetchSpecialities(query: String) = listOf(SuiviAdapter("Ophtalmologue", "oph", true, true))
        override suspend fun fetchSpeciality(query: String) = error("unused")
        override suspend fun fetchProfessionals(
            specialityCode: String, isSearchEligible: Boolean, city: String, country: String, sortField: SortCriterion?,
            doctorName: String?, sortOrder: Period?, near: Boolean?, exceeding: Boolean?, far: Boolean?, onLine: Boolean?,
            offset: Int, pageSize: Int,
        ): PddBeneficiaireState {
            offsets += offset
            val page = pages.removeAt(0)
            // The page is flagged as first when the offset is 0 and as last once no page is left
            // queued; 3 and 2 are fixed values.
            return PddBeneficiaireState(PaginationResponse(3, 2, offset, page.size, pageSize, offset == 0, pages.isEmpty()), page)
        }
        override suspend fun fetchProfessionalSnr(specialty: String, city: String, postalCode: String, partnerCode: String) = error("unused")
        override suspend fun fetchProfessional(site: Site, lastName: String, firstName: String, city: String, postalCode: String, partnerCode: String?) = error("unused")
    }

    private val viewModel = ProfessionalViewModel(
        repository,
        object : RemboursementSender {
            override suspend fun sendItem(item: ParcoursType, site: Site) = Unit
            override suspend fun sendItems(list: List<ParcoursItem>, site: Site) { sent += list to site }
        },
        object : UniverseRepository {
            override fun getUniverseRequest() = site
            override suspend fun loadUniverses(): List<UniverseGroup> = emptyList()
            override fun observeUniverses() = Unit
            override fun observeRequest(request: Site?) = Unit
        },
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(DoubleAuthManager::class.java)) { _, _, _ -> null } as DoubleAuthManager,
    )

    private fun fetch(page: Int) = runBlocking {
        // page goes in as the first argument and the page size is 20; the other search values are
        // the same for every call.
        fetchProfessionals(page, viewModel, "oph", false, "45.7", "4.8", SortCriterion.PROXIMITE, "10", Period.MONTH,
            null, null, null, null, 20)
    }

    @Test
    fun pagesAccumulateUntilTheLastOne() {
        // Opening the results reports the search and loads the teleconsultation specialities.
        assertEquals(listOf(listOf(ParcoursItem(ParcoursType.RECHERCHE_DE_PS, null)) to site), sent)
        // The specialities were loaded too, so professionalList already holds "oph".
        assertEquals("oph", viewModel.professionalList!!.single().key)

        pages = mutableListOf(listOf(professional("a"), professional("b")), listOf(professional("c")))
        fetch(0)
        // Two items, not the last page, page 0, and the 3 from the PaginationResponse.
        assertEquals(ProfessionalState.Ready(listOf(professional("a"), professional("b")), false, 0, 3), viewModel.uiState.value)
        // The second page is appended to the first rather than replacing it, and no page is left,
        // so it is the last.
        fetch(1)
        val ready = viewModel.uiState.value as ProfessionalState.Ready
        assertEquals(listOf("a", "b", "c"), ready.response.map { it.id })
        assertEquals(true to 1, ready.lastPage to ready.numberPage)
        // The page number is what reaches the repository as offset: 0, then 1.
        assertEquals(listOf(0, 1), offsets)
    }

    @Test
    fun anEmptyResultNamesTheOnlyFilterOnAndAFailureIsAnError() {
        @Suppress("UNCHECKED_CAST")
        val near = viewModel.filterFlows[0] as MutableState<Boolean>
        @Suppress("UNCHECKED_CAST")
        val onLine = viewModel.filterFlows[3] as MutableState<Boolean>
        near.value = true
        pages = mutableListOf(emptyList(), emptyList())
        fetch(0)
        // With only the near filter on, an empty result names that filter in its message.
        assertEquals(ProfessionalState.Empty(R.string.bounce_bottom_sheet_near_empty), viewModel.uiState.value)
        onLine.value = true
        fetch(0)
        // With two filters on, the empty result falls back to the general not-found message.
        assertEquals(ProfessionalState.Empty(R.string.bounce_bottom_sheet_not_found), viewModel.uiState.value)

        // The queue is empty, so removeAt throws inside the repository, and the state becomes
        // Error.
        fetch(0) // no page left: the repository throws
        assertEquals(ProfessionalState.Error, viewModel.uiState.value)
    }
}
