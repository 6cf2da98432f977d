/*
 * Checks that ProfessionalViewModel.fetchSpeciality, run to completion with runBlocking, makes two
 * repository queries and puts both answers into one Ready state. The repository object records
 * each query string in queries, in call order. The three other repository methods throw, so any
 * call to them fails the test.
 */
package com.fendedex.espaceclient.app.psv.appointment.professional

import app.documents.Site
import app.model.PddBeneficiaireState
import app.model.Period
import app.model.Professional
import app.model.SortCriterion
import app.model.SpecialitiesAndProfessionals
import app.model.SuiviAdapter
import app.search.fetchSpeciality
import appointment.repository.AppointmentRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ProfessionalViewModelTest {

    /**
     * Grows by one entry for each call to fetchSpecialities or fetchSpeciality.
     */
    private val queries = mutableListOf<String>()

    private val repository = object : AppointmentRepository {
        override suspend fun fetchSpecialities(query: String) =
            listOf(SuiviAdapter("Ophtalmologue", "ophtalmologue", true, false)).also { queries += query }

        override suspend fun fetchSpeciality(query: String) = SpecialitiesAndProfessionals(
            listOf(SuiviAdapter("Ophtalmologue", "ophtalmologue", true, false)),
            listOf(Professional("ps1", "ad1", "Martin", "Luc", null, null, "Lyon", 4.8, 45.7, "Ophtalmologue",
                null, null, null, null, null, "DOCTOLIB", null, null)),
        ).also { queries += query }

        override suspend fun fetchProfessionals(
            specialityCode: String, isSearchEligible: Boolean, city: String, country: String, sortField: SortCriterion?,
            doctorName: String?, sortOrder: Period?, near: Boolean?, exceeding: Boolean?, far: Boolean?, onLine: Boolean?,
            offset: Int, pageSize: Int,
        ): PddBeneficiaireState = error("unused")

        override suspend fun fetchProfessionalSnr(specialty: String, city: String, postalCode: String, partnerCode: String) =
            error("unused")

        override suspend fun fetchProfessional(
            site: Site, lastName: String, firstName: String, city: String, postalCode: String, partnerCode: String?,
        ) = error("unused")
    }

    @Test
    fun specialitySearchListsProfessionalsThenSpecialities() {
        val viewModel = ProfessionalViewModel(repository)
        runBlocking { viewModel.fetchSpeciality("OPHTAL") }

        // The first call passes "SUGGESTION"; the second passes the input in lower case, so
        // "OPHTAL" becomes "ophtal".
        assertEquals(listOf("SUGGESTION", "ophtal"), queries)
        // The cast fails if the view model ends in any state other than Ready.
        val ready = viewModel.uiState.value as ProfessionalViewState.Ready
        assertEquals("ophtalmologue", ready.suggestions!!.single().key)
        // response pairs the professional with the speciality, both taken from the repository's
        // answers.
        val (professional, speciality) = ready.response!!
        assertEquals(listOf("ps1", "ad1", "Martin", "DOCTOLIB"), listOf(professional.id, professional.idAddress, professional.lastName, professional.platform))
        // The third SuiviAdapter argument, true, comes back as isKnown.
        assertEquals(listOf("Ophtalmologue", "ophtalmologue", true), listOf(speciality.name, speciality.key, speciality.isKnown))
    }
}
