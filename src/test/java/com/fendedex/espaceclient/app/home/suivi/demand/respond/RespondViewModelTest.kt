/*
 * Drives RespondViewModel through replying to a request, with dynamic proxies for DemandeApi and
 * ClientApi behind the real repositories, so what the reply sends and how often request pages load
 * can be inspected. Unconfined dispatchers run repository work in place, and
 * ShadowLooper.idleMainLooper flushes main-thread state updates before each assertion. The first
 * test attaches, deletes and sends scanned pages. The second checks the cap on attached pages and
 * the empty slot.
 */
package com.fendedex.espaceclient.app.home.suivi.demand.respond

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.auth.TokenHolder
import app.documentscan.MimeType
import app.documentscan.ScanPage
import app.mock.ClientApi
import app.mock.DemandeApi
import app.network.ServiceFactory
import app.notifications.NotificationMapper2
import app.universe.UniverseRepositoryImpl
import cache.CacheManagerImpl
import com.fendedex.espaceclient.data.dto.CompleterDemandeRequestDTO
import com.fendedex.espaceclient.data.dto.JsonSuiviNotifications
import completer.CompleterDemandeRepositoryImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import repository.suivi.SuiviRemboursementRepositoryImpl
import java.io.File
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class RespondViewModelTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * Seeds the universe key with IPSEC, the value the sent site argument is later checked
     * against.
     */
    private val prefs = context.getSharedPreferences("respond", Context.MODE_PRIVATE)
        .apply { edit().putString("SP_UNIVERSE_SITE_KEY", "IPSEC").apply() }
    /**
     * Holds one entry per completeDemande call, with its arguments minus the last one; the test
     * destructures each entry as site and body.
     */
    private val sent = mutableListOf<List<Any?>>()
    private val demandeApi = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(DemandeApi::class.java)) { _, method, args ->
        check(method.name == "completeDemande")
        sent += args.dropLast(1)
        Unit
    } as DemandeApi
    private val noMock = object : TokenHolder { override fun isValid() = false; override fun setToken(token: String?) {} }
    private var requestPagesLoaded = 0
    /**
     * Each withPdf call bumps requestPagesLoaded and answers an empty notifications page; the
     * final assertion expects exactly two calls in all.
     */
    private val clientApi = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ClientApi::class.java)) { _, method, _ ->
        check(method.name == "withPdf")
        requestPagesLoaded++
        JsonSuiviNotifications(emptyList(), "", 0)
    } as ClientApi
    /**
     * The view model and the test share this demarches instance, so both go through one repository
     * and its cache.
     */
    private val demarches = SuiviRemboursementRepositoryImpl(ServiceFactory(clientApi, clientApi, noMock), NotificationMapper2(), CacheManagerImpl(), Dispatchers.Unconfined)
    private val viewModel = RespondViewModel(
        CompleterDemandeRepositoryImpl(ServiceFactory(demandeApi, demandeApi, noMock), Dispatchers.Unconfined),
        UniverseRepositoryImpl(ServiceFactory(clientApi, clientApi, noMock), prefs, CacheManagerImpl(), Dispatchers.Unconfined),
        SavedStateHandle(),
        demarches,
    )

    /**
     * Writes content to a file in filesDir and wraps its absolute path as a JPEG page.
     */
    private fun page(name: String, content: String) =
        ScanPage(File(context.filesDir, name).apply { writeText(content) }.absolutePath, MimeType.JPEG)

    /**
     * The cast throws unless the state is Ready, so every call also checks the state.
     */
    private fun ready() = viewModel.state.value as RespondUiState.Ready

    @Test
    fun repliesWithTheMessageAndTheScannedPagesLeftThenRefreshesTheRequests() = runBlocking {
        ShadowLooper.idleMainLooper()
        // Before any page is added, the list holds only the empty slot, a null.
        assertEquals(listOf(null), ready().documents)
        val first = page("p1.jpg", "un")
        val second = page("p2.jpg", "deux")
        ready().onPjLoaded(listOf(first, second))
        ShadowLooper.idleMainLooper()
        assertEquals(listOf(first, second, null), ready().documents.map { it?.page })
        ready().onDocumentDeleted(first)
        ShadowLooper.idleMainLooper()

        demarches.getDemandesNotifications(app.documents.Site.IPSEC, 0, 10)
        ready().onValidateClicked("DEM-1", "Voici la facture")
        ShadowLooper.idleMainLooper()

        assertTrue(viewModel.state.value is RespondUiState.Success)
        // single() fails unless exactly one completeDemande call went out.
        val (site, body) = sent.single()
        assertEquals("IPSEC", site)
        body as CompleterDemandeRequestDTO
        assertEquals(listOf("DEM-1", "Voici la facture"), listOf(body.idDemande, body.message))
        // Only p2.jpg is sent because p1.jpg was deleted; the expected fichier string and the
        // image/jpeg type belong to that page.
        assertEquals(listOf(listOf("p2.jpg", "ZGV1eA==", "image/jpeg")), body.piecesJointes.map { listOf(it.nom, it.fichier, it.mimeType) })
        // The request pages are loaded again after the reply.
        demarches.getDemandesNotifications(app.documents.Site.IPSEC, 0, 10)
        assertEquals(2, requestPagesLoaded)
    }

    @Test
    fun keepsAtMostFivePagesAndOneEmptySlotOnlyWhileThereIsRoom() {
        ShadowLooper.idleMainLooper()
        // Six pages are offered, but only the first five are kept and no null slot is added; the
        // non-null assertion that follows relies on this.
        ready().onPjLoaded((1..6).map { page("s$it.jpg", "$it") })
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("s1.jpg", "s2.jpg", "s3.jpg", "s4.jpg", "s5.jpg"), ready().documents.map { File(it!!.page.absolutePath).name })
        // Deleting one page frees room, so four pages remain and the empty slot comes back at the
        // end, keeping the size at five.
        ready().onDocumentDeleted(ready().documents[0]!!.page)
        ShadowLooper.idleMainLooper()
        assertEquals(null, ready().documents.last())
        assertEquals(5, ready().documents.size)
    }
}
