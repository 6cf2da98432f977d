/*
 * Tests AppointmentRepositoryImpl over a dynamic proxy of ClientApi. The proxy records each call
 * and returns the answer stored under the called method's name. Each test stores its answers,
 * calls one repository method, then checks the arguments sent and how the DTOs were mapped.
 * resultJson is one search page whose single professional has opening hours with a null slot,
 * characteristics, legal info and minimum and maximum prices. The cache is a real
 * CacheManagerImpl, so repeated calls show which results are cached.
 */
package appointment.repository

import app.auth.TokenHolder
import app.documents.Site
import app.mock.ClientApi
import app.model.Period
import app.model.SortCriterion
import app.network.ServiceFactory
import cache.CacheManagerImpl
import com.fendedex.espaceclient.data.dto.psv.ProfessionalDTO
import com.fendedex.espaceclient.data.dto.psv.QueryDTO
import com.fendedex.espaceclient.data.dto.psv.ResultDTO
import com.fendedex.espaceclient.data.dto.psv.SpecialityDTO
import com.google.gson.Gson
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class AppointmentRepositoryImplTest {

    /** Backend calls as (method, arguments without the continuation). */
    private val calls = mutableListOf<Pair<String, List<Any?>>>()
    /**
     * Keyed by proxy method name, and getValue throws for a method that has no stored answer.
     */
    private val answers = mutableMapOf<String, Any>()

    private val repository = run {
        val api = Proxy.newProxyInstance(ClientApi::class.java.classLoader, arrayOf(ClientApi::class.java)) { _, method, args ->
            calls += method.name to args.dropLast(1)
            answers.getValue(method.name)
        } as ClientApi
        val offline = object : TokenHolder {
            override fun isValid() = false
            override fun setToken(token: String?) = Unit
        }
        // Both factory slots hold the same proxy, and the token holder reports no valid token.
        AppointmentRepositoryImpl(CacheManagerImpl(), ServiceFactory(api, api, offline), Dispatchers.Unconfined)
    }

    private val resultJson = """{"pagination":{"dernierePage":false,"numeroPage":2,"nombreTotalElements":45,"taille":20},
        "contenu":[{"id":"ps1","idAdresse":"ad1","nom":"Martin","ville":"Lyon","distance":1.5,
          "detailsSpecialite":{"cle":"ophtalmologue","nom":"Ophtalmologue"},"lienRdv":"https://rdv/ps1",
          "adresse":{"id":"ad1","telephone":"0102030405",
            "horairesOuverture":[{"jour":"LUNDI","horaires":[{"debut":"08:00","fin":"12:00"},null]}],
            "caracteristiques":[{"active":true,"libelle":"Accès handicapé"}],
            "informationsLegales":[{"libelle":"RPPS","valeur":"1234"}]},
          "tarifs":{"min":{"reste":3.26,"valeur":30},"max":{"reste":12.0,"valeur":60}}}]}"""

    @Test
    fun professionalSearchBuildsTheQueryAndMapsOnePage() = runBlocking {
        answers["wait"] = Gson().fromJson(resultJson, ResultDTO::class.java)

        val page = repository.fetchProfessionals(
            "ophtalmologue", true, "45.76", "4.83", SortCriterion.PERTINENCE, "10",
            Period.MONTH, true, null, false, null, 2, 20
        )

        // The partner source follows the Point Vision answer; the empty relevance sort is left out.
        assertEquals(
            "wait" to listOf("ophtalmologue", "OBRINIA", "45.76", "4.83", null, "10", "MONTH", true, null, false, null, 2, 20),
            calls.single()
        )
        // The pagination is mapped from dernierePage, numeroPage and nombreTotalElements.
        assertEquals(false, page.pagination.lastPage)
        assertEquals(2, page.pagination.pageNumber)
        assertEquals(45, page.pagination.totalElements)
        val professional = page.professionals.single()
        assertEquals("Ophtalmologue", professional.speciality)
        assertEquals("ophtalmologue", professional.specialityKey)
        assertEquals("https://rdv/ps1", professional.linkRdv)
        // The JSON has no first name, and the test expects an empty string.
        assertEquals("", professional.firstName)
    }

    @Test
    fun professionalDetailMapsOpeningHoursPricesAndLegalInfo() = runBlocking {
        val contents = Gson().fromJson(resultJson, ResultDTO::class.java).contents
        answers["showCurrentPage"] = contents.single()

        val professional = repository.fetchProfessional(Site.values().first(), "ps1", "ad1", "45.76", "4.83", "Maiia-Pro")

        assertEquals("showCurrentPage", calls.single().first)
        // The last argument, the partner "Maiia-Pro", is passed through unchanged.
        assertEquals("Maiia-Pro", calls.single().second.last())
        val address = professional.address!!
        // A null slot in the opening hours is dropped.
        assertEquals("LUNDI", address.openings!!.single().day)
        assertEquals("08:00" to "12:00", address.openings!!.single().hourlies.single().let { it.start to it.end })
        assertEquals(true, address.characteristics!!.single().active)
        assertEquals("RPPS", address.infoLegals!!.single().labelInfo)
        // Remnants keep one decimal at most, with a dot.
        assertEquals("3.3", professional.price!!.minPrice!!.remnant)
        // As a worked example, reste 3.26 gives "3.3" and reste 12.0 gives "12".
        assertEquals("12", professional.price!!.maxPrice!!.remnant)
        assertEquals(30, professional.price!!.minPrice!!.value)
        // The JSON has no average price, so none is mapped.
        assertNull(professional.price!!.averagePrice)
    }

    @Test
    fun onlyMaiiaAndPointVisionPartnersAreSentAsTheyAre() = runBlocking {
        // A detail whose fields are all null still maps without failing.
        answers["showCurrentPage"] = ProfessionalDTO(null, null, null, null)
        for (partner in listOf("obrinia", null, "OBRINIA")) {
            repository.fetchProfessional(Site.values().first(), "ps1", "ad1", "0", "0", partner)
        }
        // The match is case-sensitive: "obrinia" and null both become "DOCTOOME", and only
        // "OBRINIA" passes through as it is.
        assertEquals(listOf("DOCTOOME", "DOCTOOME", "OBRINIA"), calls.map { it.second.last() })
    }

    @Test
    fun onlyTheSuggestionListIsCached() = runBlocking {
        answers["waitWithRelaunch"] = listOf(SpecialityDTO(true, false))

        repository.fetchSpecialities("SUGGESTION")
        val suggestions = repository.fetchSpecialities("SUGGESTION")
        repository.fetchSpecialities("TC")
        repository.fetchSpecialities("TC")

        // SUGGESTION reached the backend once for two calls, while TC reached it both times.
        assertEquals(listOf("SUGGESTION", "TC", "TC"), calls.map { it.second.single() })
        // The cached answer still maps SpecialityDTO(true, false) to isKnown true.
        assertEquals(true, suggestions!!.single().isKnown)
    }

    @Test
    fun freeTextSearchListsSpecialitiesAndProfessionals() = runBlocking {
        answers["writeResultToClipboard"] = QueryDTO(listOf(SpecialityDTO(false, true)), listOf(ProfessionalDTO(4.8, 45.7, null, null)))

        val result = repository.fetchSpeciality("ophtal")

        // The free text is the call's only argument.
        assertEquals("writeResultToClipboard" to listOf("ophtal"), calls.single())
        assertEquals(false, result.specialities.single().isKnown)
        assertTrue(result.specialities.single().isRemotely!!)
        // Without a detailed speciality, the plain one is kept.
        assertEquals("medecin generaliste", result.professionals.single().speciality)
        // The latitude comes from the DTO's second value, 45.7.
        assertEquals(45.7, result.professionals.single().latitude!!, 0.0)
    }
}
