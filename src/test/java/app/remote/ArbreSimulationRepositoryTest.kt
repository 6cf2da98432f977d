/*
 * Checks that one care tree, fetched through a dynamic proxy of ClientApi, serves every level of
 * ArbreSimulationRepositoryImpl's lookups. The proxy records the first two arguments of each call.
 * Whatever is asked, it answers the same tree: poste P001 with one category, one subcategory and
 * two act groups, and poste P003 with no categories. The single test walks down the tree for one
 * beneficiary. The recorded calls then show that the tree is fetched once per beneficiary.
 */
package app.remote

import app.auth.TokenHolder
import app.documents.Site
import app.mock.ClientApi
import app.network.ServiceFactory
import cache.CacheManagerImpl
import com.fendedex.espaceclient.data.dto.zalreren.CategorieDTO
import com.fendedex.espaceclient.data.dto.zalreren.GroupeActesDTO
import com.fendedex.espaceclient.data.dto.zalreren.PosteDTO
import com.fendedex.espaceclient.data.dto.zalreren.SousCategorieDTO
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import java.lang.reflect.Proxy

class ArbreSimulationRepositoryTest {

    /**
     * Each entry holds the first two arguments of one tree request, in call order.
     */
    private val calls = mutableListOf<List<Any?>>()

    // Answers the care-tree request from memory and records what was asked.
    private val api = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ClientApi::class.java)) { _, method, args ->
        check(method.name == "getAllSimulationTree")
        calls += args.take(2)
        listOf(
            PosteDTO(1, "P001", "Dentaire", listOf(
                CategorieDTO(1, "C001", "Prothèses", listOf(
                    SousCategorieDTO(1, "S001", "Couronne", listOf(GroupeActesDTO("G001", "Céramique", 1), GroupeActesDTO("G002", "Métal", 2)))
                ))
            )),
            PosteDTO(2, "P003", "Optique", emptyList())
        )
    } as ClientApi

    /**
     * The same proxy fills both slots of the ServiceFactory, so the canned tree answers whichever
     * slot the token holder selects.
     */
    private val repository = ArbreSimulationRepositoryImpl(
        CacheManagerImpl(),
        ServiceFactory(api, api, object : TokenHolder { override fun isValid() = false; override fun setToken(token: String?) {} }),
        Dispatchers.Unconfined
    )

    @Test
    fun walksPosteCategorieSousCategorieAndActGroupFromOneCachedTree() = runBlocking {
        assertEquals(listOf("P001", "P003"), repository.loadPostes(Site.IPSEC, "R1").map { it.idPoste })
        assertEquals("Prothèses", repository.loadCategories(Site.IPSEC, "R1", "P001").single().libelleCategorie)
        assertEquals("Couronne", repository.loadSousCategories("R1", Site.IPSEC, "P001", "C001").single().libelleCatlibelleSousCategorieegorie)
        assertEquals(listOf("G001", "G002"), repository.loadGroupeActes("R1", Site.IPSEC, "P001", "C001", "S001").map { it.idGroupeActe })
        assertEquals("Métal", repository.findGroupeActe(Site.IPSEC, "R1", "P001", "C001", "S001", "G002").libelleGroupeActe)

        // One request, with the site code and the beneficiary, for the whole walk.
        assertEquals(listOf(listOf<Any?>("IPSEC", "R1")), calls)
        // Poste P003 has an empty category list, so looking up C001 under it is expected to throw.
        assertThrows(NoSuchElementException::class.java) {
            // assertThrows takes a plain lambda, so the suspend call needs its own runBlocking.
            runBlocking { repository.findCategorie("R1", Site.IPSEC, "P003", "C001") }
        }
        // A different beneficiary is not served from R1's cached tree, so it costs a second
        // request.
        repository.loadPostes(Site.IPSEC, "R2")
        assertEquals(2, calls.size)
    }
}
