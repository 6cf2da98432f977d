/*
 * Checks HomeSuiviViewModel's paging of the refund and request tabs against ClientApiProxy, which
 * answers API methods by name from the answers map and records call arguments in calls.
 * Repositories run on Dispatchers.Unconfined, and the SSO fetcher throws, so any path that needs a
 * token fails. loadRemboursements starts a page fetch, flushes the main looper and returns
 * uiState, which each test casts to the state it expects.
 */
package com.fendedex.espaceclient.app.home.suivi

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.auth.parsing.SuspendFetcher
import app.documents.Beneficiaire
import app.documents.Profil
import app.documents.ReimbursementStatus
import app.documents.Site
import app.mock.ClientApiProxy
import app.notifications.NotificationMapper2
import app.repository.profil.ProfileRepository
import app.ui.ApiConfig
import app.universe.UniverseRepositoryImpl
import cache.CacheManagerImpl
import com.fendedex.espaceclient.app.home.suivi.HomeSuiviViewModel.HomeSuiviState
import com.fendedex.espaceclient.data.dto.JsonSuiviNotifications
import com.fendedex.espaceclient.data.dto.JsonSuiviNotifications.JsonDetails
import com.fendedex.espaceclient.data.dto.JsonSuiviNotifications.JsonNotification
import com.fendedex.espaceclient.data.dto.JsonSuiviNotifications.JsonRemboursement
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import repository.suivi.SuiviRemboursementRepositoryImpl

@RunWith(RobolectricTestRunner::class)
class HomeSuiviViewModelTest {
    /**
     * The stored site key is what the first argument of each getResult call is expected to carry.
     */
    private val prefs = ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("suivi", Context.MODE_PRIVATE)
        .apply { edit().putString("SP_UNIVERSE_SITE_KEY", "IPSEC").apply() }

    /**
     * Only the dossier number varies between the refunds built here.
     */
    private fun remboursement(dossier: String) =
        JsonRemboursement(1, false, dossier, "VIR", "10", null, "ASSURE", 0, null, null, "2024-03-02")

    /**
     * All refunds sit in one notification labelled Mars, which becomes the date header row; the
     * other detail lists are empty.
     */
    private fun page(vararg dossiers: String) = JsonSuiviNotifications(
        listOf(JsonNotification("Mars", "2024-03-02", JsonDetails(emptyList(), dossiers.map(::remboursement), emptyList(), emptyList()))), "", 0)

    private val answers = mutableMapOf<String, Any>()
    private val proxy = ClientApiProxy(answers)
    private val viewModel = HomeSuiviViewModel(
        Dispatchers.Unconfined,
        object : SuspendFetcher { override suspend fun fetch(): app.documents.TokenResult = error("no sso") },
        ApiConfig("https://portail.example.test/"),
        SuiviRemboursementRepositoryImpl(proxy.factory(prefs), NotificationMapper2(), CacheManagerImpl(), Dispatchers.Unconfined),
        UniverseRepositoryImpl(proxy.factory(prefs), prefs, CacheManagerImpl(), Dispatchers.Unconfined),
        object : ProfileRepository {
            override suspend fun fetchIdAssure(): String? = null
            override suspend fun getLocalStoredProfil(): Profil? = null
            override suspend fun fetchProfil(request: Site): Profil? = null
            override suspend fun getBeneficiaries(request: Site): List<Beneficiaire>? = null
            override fun getCodesOg(): String? = null
        },
    )

    private fun loadRemboursements(page: Int): HomeSuiviState? {
        viewModel.fetchRemboursements(page)
        ShadowLooper.idleMainLooper()
        return viewModel.uiState.value
    }

    @Test
    fun pagesOfATabAddUpWithoutRepeatingRowsAlreadyShown() {
        answers["getResult"] = page("D1", "D2")
        val first = loadRemboursements(0) as HomeSuiviState.Success
        // itemSize is 2 for two dossiers even though the list also holds the Mars header row.
        assertEquals(2, first.itemSize)
        // calls holds the arguments of the latest call; drop(1) skips the site key, leaving page 0
        // and page size 10.
        assertEquals(listOf(0, 10), proxy.calls["getResult"]!!.drop(1))

        // The answer is swapped so the second page repeats D2 and adds D3.
        answers["getResult"] = page("D2", "D3")
        val second = loadRemboursements(1) as HomeSuiviState.Success
        // The shared date header and D2 are not added twice.
        assertEquals(listOf("Mars", "D1", "D2", "D3"), second.suiviItems.map {
            (it as? ReimbursementStatus.Reimbursement)?.numeroDossier ?: (it as ReimbursementStatus.DateStatus).libelle
        })
        // The second page is requested as page 1 with the same size of 10.
        assertEquals(listOf("IPSEC", 1, 10), proxy.calls["getResult"])
    }

    @Test
    fun anEmptyFirstPageLeavesTheTabIdle() {
        // fetchDemandes reads the withPdf answer; a page with no notifications is expected to
        // leave the tab Idle rather than an empty Success.
        answers["withPdf"] = JsonSuiviNotifications(emptyList(), "", 0)
        viewModel.fetchDemandes(0)
        ShadowLooper.idleMainLooper()
        assertEquals(HomeSuiviState.Idle, viewModel.uiState.value)
    }
}
