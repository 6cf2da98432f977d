/*
 * Checks how the chosen universe is stored and how backend universes are mapped into sites and
 * contracts. A real UniverseRepositoryImpl is fed by a ClientApiProxy that answers getUniverses
 * with two universes. The first test shows that the choice stored through
 * LoginChooseUniverseViewModel is what getUniverseRequest returns until observeUniverses clears
 * it. The second checks the site, contract and default-site mapping.
 */
package com.fendedex.espaceclient.app.login.univers

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.documents.Site
import app.mock.ClientApiProxy
import app.universe.UniverseRepositoryImpl
import cache.CacheManager
import com.fendedex.espaceclient.data.dto.JsonUniverse
import contract.ContractOrderPrestation
import contract.PrestationType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import mapper.toUniverseSites
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import service.error.MissingUniverseError

@RunWith(RobolectricTestRunner::class)
class LoginChooseUniverseViewModelTest {
    private val prefs = ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("univers", Context.MODE_PRIVATE)
    /**
     * The contract's null end date is mapped to an empty string.
     */
    private val contract = JsonUniverse.JsonUniversContract("C1", true, "OG", "EL", false, true, "PREVOYANCE", "t", null, "2020-01-01", "9")
    /**
     * One universe holds the contract; the other has no contracts and an unknown code.
     */
    private val proxy = ClientApiProxy(mapOf("getUniverses" to listOf(JsonUniverse("Santé", " ipsec ", listOf(contract)), JsonUniverse("Autre", "??", emptyList()))))
    private val repository = UniverseRepositoryImpl(proxy.factory(prefs), prefs, object : CacheManager {
        override fun getCache(name: String) = object : CacheManager.Cache {
            // The loader always runs, so nothing is cached between calls.
            override suspend fun <T> getOrLoad(key: String, loader: suspend () -> T): T = loader()
        }
        override fun clear(name: String?) = Unit
    }, Dispatchers.Unconfined)

    @Test
    fun theChosenUniverseIsStoredForEveryCall() {
        // Nothing is stored yet, so getUniverseRequest throws.
        assertThrows(MissingUniverseError::class.java) { repository.getUniverseRequest() }
        val viewModel = LoginChooseUniverseViewModel(Dispatchers.Unconfined, repository)

        viewModel.chooseUniverse(Site.IPSEC)
        ShadowLooper.idleMainLooper()

        // universeStored turns true once the choice is saved.
        assertEquals(true, viewModel.universeStored.value)
        assertEquals(Site.IPSEC, repository.getUniverseRequest())
        // Observing the universes drops the stored choice again.
        repository.observeUniverses()
        assertThrows(MissingUniverseError::class.java) { repository.getUniverseRequest() }
    }

    @Test
    fun universesAreMappedFromTheBackendWithTheirContracts() {
        val universes = runBlocking { repository.loadUniverses() }

        // Codes are matched trimmed and case-insensitively; an unknown one becomes the default site.
        assertEquals(listOf(Site.IPSEC, Site.AppMobile), universes.map { it.site })
        val mapped = universes[0].contracts.single()
        assertEquals(PrestationType.PREVOYANCE, mapped.prestationType)
        assertEquals(ContractOrderPrestation.PREMIER, mapped.contractOrder)
        assertEquals("" to "2020-01-01", mapped.endDate to mapped.startDate)
        assertEquals(2, mapped.status)
        assertEquals(false, mapped.unavailable)
        // The IPSEC site is the default, and the unknown universe is labelled MH.
        assertEquals(listOf("IPSEC" to true, "MH" to false), universes.toUniverseSites().map { it.siteLabel to it.isDefault })
    }
}
