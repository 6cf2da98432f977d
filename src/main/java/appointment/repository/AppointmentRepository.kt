/*
 * Contract for the suspending lookups of the care-access search. It covers specialities by text
 * query, professionals of a speciality filtered by place and options, and single professionals by
 * site and name. Every call suspends, so callers must run them from a coroutine.
 */
package appointment.repository

import app.documents.Site
import app.model.PddBeneficiaireState
import app.model.Period
import app.model.Professional
import app.model.SortCriterion
import app.model.SpecialitiesAndProfessionals
import app.model.SuiviAdapter

/**
 * Professionals and specialities of the care-access search.
 */
interface AppointmentRepository {
    /**
     * The result is nullable, so callers must handle null as well as an empty list.
     */
    suspend fun fetchSpecialities(query: String): List<SuiviAdapter>?

    suspend fun fetchSpeciality(query: String): SpecialitiesAndProfessionals

    /**
     * offset and pageSize select one page of results, and each nullable filter or sort argument
     * may be passed as null.
     */
    suspend fun fetchProfessionals(
        specialityCode: String,
        isSearchEligible: Boolean,
        city: String,
        country: String,
        sortField: SortCriterion?,
        doctorName: String?,
        sortOrder: Period?,
        near: Boolean?,
        exceeding: Boolean?,
        far: Boolean?,
        onLine: Boolean?,
        offset: Int,
        pageSize: Int,
    ): PddBeneficiaireState

    suspend fun fetchProfessionalSnr(specialty: String, city: String, postalCode: String, partnerCode: String): PddBeneficiaireState

    suspend fun fetchProfessional(
        site: Site,
        lastName: String,
        firstName: String,
        city: String,
        postalCode: String,
        partnerCode: String?
    ): Professional
}
