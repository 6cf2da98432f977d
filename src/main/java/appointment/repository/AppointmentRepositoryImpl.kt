/*
 * Turns appointment searches into calls on a ClientApi obtained from the service factory, then
 * converts the returned DTOs into domain models for the caller. Each public method switches to the
 * dispatcher, obtains a client through get() and maps the reply. Mapping goes either through the
 * toResult, toSpecialities, toAddress and toPrice extensions or by building Professional and
 * SuiviAdapter by hand. The cache manager is the only state shared between calls, and only the
 * specialities lookup touches it. No public method calls another, so no call order is required.
 */
package appointment.repository

import app.mock.ClientApi
import app.network.ServiceFactory
import cache.CacheManager
import app.documents.Site
import app.model.Period
import app.model.PddBeneficiaireState
import app.model.Professional
import app.model.SortCriterion
import app.model.SpecialitiesAndProfessionals
import app.model.SuiviAdapter
import com.fendedex.espaceclient.data.dto.psv.toAddress
import com.fendedex.espaceclient.data.dto.psv.toPrice
import com.fendedex.espaceclient.data.dto.psv.toResult
import com.fendedex.espaceclient.data.dto.psv.toSpecialities
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Implementation of [AppointmentRepository] backed by the client API.
 *
 * Every call runs on [dispatcher]. Only the suggestions query is cached,
 * through a fetcher obtained from [CacheManager].
 */
class AppointmentRepositoryImpl(
    private val cacheManager: CacheManager,
    private val apiServiceFactory: ServiceFactory<ClientApi>,
    private val dispatcher: CoroutineDispatcher,
): AppointmentRepository{

    /**
     * Only the dispatcher switch happens here; fetchSpecialitiesCached chooses between the cached
     * and uncached request.
     */
    override suspend fun fetchSpecialities(query: String): List<SuiviAdapter>? {
        return withContext(dispatcher){
            fetchSpecialitiesCached(query)
        }
    }

    private suspend fun fetchSpecialitiesCached(query: String): List<SuiviAdapter>? {
        // The match is exact and case-sensitive: "SUGGESTION" takes the cached path, while
        // "suggestion" or any other text goes straight to the API below.
        if (query == "SUGGESTION"){
            // The same constant names both the cache and the entry inside it, so every suggestion
            // lookup reads and writes a single entry.
            val suggestionCacheFetcher = cacheManager.getCache("SUGGESTIONS_CACHE_KEY")

            // The lambda is the loader handed to the fetcher; it makes the same waitWithRelaunch
            // call as the uncached path, so cached and fresh results have the same shape.
            return suggestionCacheFetcher.getOrLoad("SUGGESTIONS_CACHE_KEY") {
                apiServiceFactory.get().waitWithRelaunch(query).toSpecialities()
            }
        }

        // Every query other than the exact suggestion text is sent to the API on each call, with
        // no caching.
        return apiServiceFactory.get().waitWithRelaunch(query).toSpecialities()
    }

    /**
     * Unlike fetchSpecialities, this search is never cached and uses a different API call, which
     * returns specialities and professionals together in one reply.
     */
    override suspend fun fetchSpeciality(query: String): SpecialitiesAndProfessionals {
        return withContext(dispatcher){
            val searchResultDto = apiServiceFactory.get().writeResultToClipboard(query)
            // Each professional's speciality falls back from the specialityDetail name to the
            // plain speciality field. For example, a DTO with no specialityDetail and speciality
            // "X" yields speciality "X" and a null specialityKey. A null first name becomes an
            // empty string.
            SpecialitiesAndProfessionals(
                specialities = searchResultDto.specialities.map {
                    // SuiviAdapter is built by position from name, key, isKnown and isRemotely, so
                    // its parameter order must match these four fields.
                    SuiviAdapter(it.name, it.key, it.isKnown, it.isRemotely)
                },
                professionals = searchResultDto.professionals.map { professional ->
                    Professional(
                        id = professional.id,
                        idAddress = professional.idAddress,
                        name = professional.name,
                        firstName = professional.firstName ?: "",
                        gender = professional.gender,
                        picture = professional.picture,
                        city = professional.city,
                        longitude = professional.longitude,
                        latitude = professional.latitude,
                        speciality = professional.specialityDetail?.name ?: professional.speciality,
                        specialityKey = professional.specialityDetail?.key,
                        sector = professional.sector,
                        address = professional.address?.toAddress(),
                        price = professional.price?.toPrice(),
                        disponibilities = professional.disponibilities,
                        platform = professional.platform,
                        linkRdv = professional.linkRdv,
                        distance = professional.distance
                    )
                }
            )
        }
    }

    override suspend fun fetchProfessionals(
        speciality: String,
        isObriNia: Boolean,
        city: String,
        postalCode: String,
        sortCriterion: SortCriterion?,
        partnerCode: String?,
        period: Period?,
        optionA: Boolean?,
        optionB: Boolean?,
        optionC: Boolean?,
        optionD: Boolean?,
        page: Int,
        pageSize: Int,
    ): PddBeneficiaireState {
        // The four option flags, page and pageSize are forwarded unchanged, so null options reach
        // the API as null, and a null period is sent as null. Under the sort rule below, a
        // criterion whose value is "" is sent exactly like a null criterion.
        return withContext(dispatcher){
            // The API partner code depends only on isObriNia. The partnerCode argument goes
            // out as prefOption instead.
            val res = apiServiceFactory.get().wait(
                speciality,
                if (isObriNia) "OBRINIA" else null,
                city,
                postalCode,
                // an empty sort value is sent as no sort at all
                if (sortCriterion?.value.isNullOrEmpty()) null else sortCriterion?.value,
                partnerCode,
                period?.value,
                optionA,
                optionB,
                optionC,
                optionD,
                page,
                pageSize,
            )

            // toResult converts the paged reply into the PddBeneficiaireState returned to the
            // caller.
            res.toResult()
        }
    }

    override suspend fun fetchProfessionalSnr(
        specialty: String,
        city: String,
        postalCode: String,
        partnerCode: String
    ): PddBeneficiaireState {
        return withContext(dispatcher){
            // Unlike fetchProfessionals, the partner code here is required and forwarded as given,
            // with no OBRINIA mapping. No sort, period, option or paging arguments are sent.
            apiServiceFactory.get().searchProfessionnelsByName(
                specialty,
                city,
                postalCode,
                partnerCode,
            ).toResult()
        }
    }

    override suspend fun fetchProfessional(
        site: Site,
        lastName: String,
        firstName: String,
        city: String,
        postalCode: String,
        partnerCode: String?
    ): Professional {
        return withContext(dispatcher){
            // The partner code is kept only if it contains "maiia" in any case, or equals
            // "OBRINIA" exactly. Anything else, including null, becomes "DOCTOOME". For
            // example, "Maiia-Pro" is kept, but "obrinia" becomes "DOCTOOME". The site value
            // is sent as the address id.
            val professionalAddressDto = apiServiceFactory.get().showCurrentPage(
                lastName,
                firstName,
                site.value,
                city,
                postalCode,
                // any partner other than maiia or OBRINIA falls back to DOCTOOME
                if (partnerCode?.lowercase()?.contains("maiia", false) != true && partnerCode != "OBRINIA") "DOCTOOME" else partnerCode
            )
            // Unlike fetchSpeciality, speciality is taken only from specialityDetail, so a reply
            // without specialityDetail yields a null speciality instead of falling back to another
            // field. A null first name still becomes an empty string.
            @Suppress("DEPRECATION")
            Professional(
                id = professionalAddressDto.id,
                idAddress = professionalAddressDto.idAddress,
                name = professionalAddressDto.name,
                firstName = professionalAddressDto.firstName ?: "",
                gender = professionalAddressDto.gender,
                picture = professionalAddressDto.picture,
                city = professionalAddressDto.city,
                longitude = professionalAddressDto.longitude,
                latitude = professionalAddressDto.latitude,
                speciality = professionalAddressDto.specialityDetail?.name,
                specialityKey = professionalAddressDto.specialityDetail?.key,
                sector = professionalAddressDto.sector,
                address = professionalAddressDto.address?.toAddress(),
                price = professionalAddressDto.price?.toPrice(),
                disponibilities = professionalAddressDto.disponibilities,
                platform = professionalAddressDto.platform,
                linkRdv = professionalAddressDto.linkRdv,
                distance = professionalAddressDto.distance
            )
        }
    }

}
